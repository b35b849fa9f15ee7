// Replacement for B4A's runtime core (BA), which no registry serves: a module's context, its subs found by name,
// events raised to them or to a sub waiting in Wait For, and the conversions the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	private static final ArrayList<Runnable> delayedSubs = new ArrayList<Runnable>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public Service service;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
	}

	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		for (Iterator<Object[]> it = sharedProcessBA.waiting.iterator(); it.hasNext();) {
			Object[] w = it.next();
			if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
				it.remove();
				resume((ResumableSub) w[1], this, params);
				return null;
			}
		}
		if (sharedProcessBA.paused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Method m = htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	/** Wait For: the next event of that name (from that sender, when one is given) resumes the sub. */
	public void waitFor(String event, ResumableSub rs, Object sender) {
		sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), rs, sender});
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The process BA of a module given as its class (main.getObject(), starter.getObject()); null until it runs. */
	public static BA of(Object module) {
		try {
			Field f = ((Class<?>) module).getField("processBA");
			return (BA) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the sub in the module as soon as the module runs and is not paused. */
	public static void callSubDelayed(final Object sender, final Object module, final String sub, final Object... params) {
		// Unlike B4A's CallSubDelayed, which starts the target activity or service when it is not
		// running, this stub never starts it: while the module has no process BA or is paused, the
		// call is queued in delayedSubs until setActivityPaused(false) posts it again.
		handler.post(new Runnable() {
			public void run() {
				BA target = of(module);
				if (target == null || target.sharedProcessBA.paused)
					delayedSubs.add(this);
				else
					target.raiseEvent2(sender, true, sub, false, params);
			}
		});
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		if (!value) {
			for (Runnable r : delayedSubs)
				handler.post(r);
			delayedSubs.clear();
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	/** No hooks are registered in this app. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** No library here starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	/**
	 * This stub always returns false; B4A returns true when the app runs in its debugger's shell
	 * mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	/** Decodes a string that B4A's obfuscation XORed with the key's bytes. */
	public static String __b(byte[] data, int key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			out[i] = (byte) (data[i] ^ (key >> (8 * (i % 4))));
		return new String(out, StandardCharsets.UTF_8);
	}
}
