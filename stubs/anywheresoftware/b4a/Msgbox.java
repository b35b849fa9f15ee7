// Replacement for B4A's Msgbox, which no registry serves. The app shows no modal message box, only
// XUI.Msgbox2Async dialogs, which stay over a paused activity, so there is nothing for dismiss to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfModal) {
	}
}
