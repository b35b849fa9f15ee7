/*
 * Static helpers that keep a date string in a file in internal storage, turn objects into
 * encrypted bytes and back, and choose a pixel size from the screen height. The encrypt and
 * decrypt pair both use the password field read from mostCurrent._starter, so bytes decrypt only
 * with the same value they were encrypted with.
 */
package com.ellalia.my.yaoshizhou;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class mdl_function {

    private static mdl_function mostCurrent = new mdl_function();
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public b4xcollections _b4xcollections = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns the file's text, or "" when it is missing; in that case it writes an empty file so
     * later calls find it.
     */
    public static String _check_date(BA ba) throws Exception {
        String _date_string = "";
        if (File.Exists(File.getDirInternal(), "date.txt")) {
            _date_string = File.ReadString(File.getDirInternal(), "date.txt");
        } else {
            File.WriteString(File.getDirInternal(), "date.txt", "");
        }
        return _date_string;
    }

    /**
     * Undoes _encryptobject in reverse order: decrypt with the starter password, then deserialize.
     */
    public static Object _decryptobject(BA ba, byte[] _data) throws Exception {
        Object _result = "";
        B4XSerializator _serializer = new B4XSerializator();
        B4XEncryption _enc = new B4XEncryption();
        _result = _serializer.ConvertBytesToObject(_enc.Decrypt(_data, mostCurrent._starter._encodedstringa));
        return _result;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Serializes first, then encrypts the serialized bytes.
     */
    public static byte[] _encryptobject(BA ba, Object _object) throws Exception {
        byte[] _result = null;
        B4XSerializator _serializer = new B4XSerializator();
        B4XEncryption _enc = new B4XEncryption();
        _result = _serializer.ConvertObjectToBytes(_object);
        _result = _enc.Encrypt(_result, mostCurrent._starter._encodedstringa);
        return _result;
    }

    public static int _getscreendipsize(BA ba) throws Exception {
        int _size = 0;
        float _screen_hight_dip_cal = 0f;
        // Height in dips is pixels divided by scale; for example, 1920 px at scale 3 gives 640,
        // which picks 50 dip.
        _screen_hight_dip_cal = (float) ((double) Common.GetDeviceLayoutValues(ba).Height / Common.GetDeviceLayoutValues(ba).Scale);
        if (_screen_hight_dip_cal <= 400) {
            _size = Common.DipToCurrent(32);
        } else if (_screen_hight_dip_cal > 400 && _screen_hight_dip_cal <= 720) {
            _size = Common.DipToCurrent(50);
        } else if (_screen_hight_dip_cal > 720) {
            _size = Common.DipToCurrent(90);
        }
        return _size;
    }
}
