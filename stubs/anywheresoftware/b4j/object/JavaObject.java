// Replacement for B4X's JavaObject, which no registry serves: calls an object's public methods by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The module's context: its current activity, or else the service or application it runs in. */
	public JavaObject InitializeContext(BA ba) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		setObject(activityBA != null ? activityBA.activity : ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		int n = args == null ? 0 : args.length;
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == n)
				try {
					return m.invoke(getObject(), args);
				} catch (IllegalArgumentException wrongTypes) {
					// another overload with as many parameters may take them
				}
		throw new NoSuchMethodException(name);
	}
}
