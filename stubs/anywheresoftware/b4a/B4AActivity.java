// Replacement for B4A's B4AActivity interface, which no registry serves.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
