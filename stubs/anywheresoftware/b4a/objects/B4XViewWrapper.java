// Replacement for B4X's B4XView and XUI, which no registry serves: the one XUI dialog the app shows.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

		/** Shows the dialog over the module's activity; a click raises msgbox_result with the returned object as sender. */
		public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
				String negative, CanvasWrapper.BitmapWrapper icon) {
			final Object sender = new Object();
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ba.raiseEventFromUI(sender, "msgbox_result", which);
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity)
					.setTitle(title).setMessage(message).setCancelable(false);
			if (positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			b.show();
			return sender;
		}
	}
}
