// Replacement for B4A's LayoutBuilder, which no registry serves: loads res/layout/<name>.xml into a panel, binds each
// view to the module's field _<id>, raises <id>_click, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw = new ViewWrapper<View>();
	}

	public static void loadLayout(String file, final BA ba, ViewWrapper<? extends ViewGroup> parent) throws Exception {
		String name = file.toLowerCase(BA.cul);
		Context c = ba.context;
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		// Only the root's direct children are moved, bound and given clicks; B4A's loader does
		// this for nested views too.
		while (root.getChildCount() > 0) {
			final View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.getObject().addView(v);
			final String id = c.getResources().getResourceEntryName(v.getId());
			ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
			va.vw.setObject(v);
			views.put(id, va);
			// A top-level view with no public field _<id> makes getField throw; B4A leaves such
			// undeclared views unbound.
			Object field = ba.activity.getClass().getField("_" + id).get(ba.activity);
			if (field instanceof AbsObjectWrapper)
				((AbsObjectWrapper<?>) field).setObject(v);
			else
				field.getClass().getMethod("_designercreateview", Object.class).invoke(field, v);
			if (ba.subExists(id + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEventFromUI(view, id + "_click");
					}
				});
		}
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1), text sizes included. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((width + height) / (750 * Common.Density) - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<View> vw = va.vw;
			vw.setLeft((int) (vw.getLeft() * s));
			vw.setTop((int) (vw.getTop() * s));
			vw.setWidth((int) (vw.getWidth() * s));
			vw.setHeight((int) (vw.getHeight() * s));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
			}
		}
	}
}
