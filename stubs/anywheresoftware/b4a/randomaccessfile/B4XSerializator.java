// Replacement for B4X's B4XSerializator, which no registry serves: nulls, strings, numbers, booleans and custom
// types (by their public fields) to bytes and back.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class B4XSerializator {
	public byte[] ConvertObjectToBytes(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), o);
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] data) throws Exception {
		return read(new DataInputStream(new ByteArrayInputStream(data)));
	}

	private static void write(DataOutputStream out, Object o) throws Exception {
		if (o == null) {
			out.writeByte(0);
		} else if (o instanceof String) {
			out.writeByte(1);
			out.writeUTF((String) o);
		} else if (o instanceof Boolean) {
			out.writeByte(2);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Integer) {
			out.writeByte(3);
			out.writeInt((Integer) o);
		} else if (o instanceof Double) {
			out.writeByte(4);
			out.writeDouble((Double) o);
		} else {
			out.writeByte(5);
			out.writeUTF(o.getClass().getName());
			for (Field f : o.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers())) {
					out.writeBoolean(true);
					out.writeUTF(f.getName());
					write(out, f.get(o));
				}
			out.writeBoolean(false);
		}
	}

	private static Object read(DataInputStream in) throws Exception {
		switch (in.readByte()) {
		case 0:
			return null;
		case 1:
			return in.readUTF();
		case 2:
			return in.readBoolean();
		case 3:
			return in.readInt();
		case 4:
			return in.readDouble();
		case 5:
			Class<?> type = Class.forName(in.readUTF());
			Object o = type.getConstructor().newInstance();
			while (in.readBoolean())
				type.getField(in.readUTF()).set(o, read(in));
			return o;
		default:
			throw new IOException("unknown type");
		}
	}
}
