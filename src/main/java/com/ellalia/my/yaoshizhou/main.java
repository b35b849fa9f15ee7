/*
 * Hosts the app's single screen: an Android activity that passes its lifecycle callbacks to the BA
 * event runtime, then shows a mantra text in a BBCode view with an optional banner ad. onCreate
 * builds the process-wide BA once, WaitForLayout polls until the root layout has a size, and
 * afterFirstLayout creates the activity BA, runs the globals and raises activity_create then
 * activity_resume; later resumes go through ResumeMessage. The static mostCurrent field tracks the
 * activity in front and is cleared in onPause, and the static event subs reach views through it.
 * _activity_create shows a splash layout the first time and otherwise runs _mainadinit, whose date
 * check picks an ad layout or a no-ad layout, runs the consent flow before the banner loads, and
 * renders the text in the language held by the starter module.
 */
package com.ellalia.my.yaoshizhou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause; the static subs below reach views and the
	 * activity BA through it, so they assume an activity is in front.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module process globals only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later activity instance.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this activity and its layout; null until afterFirstLayout, which
     * lets onResume tell a first start from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem and turned into menu entries in onCreateOptionsMenu; null until
     * the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * instead of leaving two copies running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazy cache of whether activity_keypress exists: null means not yet checked, so the lookup
     * happens only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published first so WaitForLayout and the event subs see this instance.
        mostCurrent = this; 
		// First instance in the process: create the shared BA, load the hook subs and set the
		// scale from display density, e.g. 3.0 on an xxhdpi screen.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ellalia.my.yaoshizhou", "com.ellalia.my.yaoshizhou.main");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (main).");
               p.finish();
			}
		}
		// Events count as paused until afterFirstLayout switches this off.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features are set before setContentView, because Android rejects requestFeature
		// once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the link to the previous activity BA; afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Each new instance waits for its own first layout pass.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms later only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins the layout params to the
	 * measured size and then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops if the activity paused (mostCurrent cleared) before layout finished.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size: builds the activity BA, runs the
	 * globals, and raises activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ellalia.my.yaoshizhou", "com.ellalia.my.yaoshizhou.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created in this activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before the normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.ellalia.my.yaoshizhou.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals, so module state exists when
        // activity_create is raised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or paused this one; in that case
		// resume is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called reflectively, so the menu is
        // rebuilt with items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler sub exists, so a tap reaches
            // onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar show in the action bar when there is room; the call
                    // is reflective and only made from API 11 up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime culture, so an item with event name
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; other items
    // fall through to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Hooks may change the menu; their result is ignored and true is always returned, so the menu
    // is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one item's event name; a click raises <name>_click with the item title as
	 * the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and up is consumed at once and handled on a later message, so
			// onKeyDown returns before the sub runs; other keys are handled inline.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Inline handling: only a consumed result stops the default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)	
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress; a null or true result consumes the key. A false result for
		 * Back finishes the activity, and for other keys returns false so the default runs. E.g.
		 * the sub returns false on Back: finish() is called and true is returned.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if afterFirstLayout never ran.
        if (_activity == null)
            return;
		// Only the instance in front raises activity_pause.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is going away, false when it is only
        // being paused.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible false and stops any pending
        // WaitForLayout or ResumeMessage run.
        mostCurrent = null;
        // A paused but unfinished instance is remembered so the next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so no later onCreate tries to finish a destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate; afterFirstLayout raises
        // activity_resume then, so the event is not raised twice.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that raises activity_resume only if the same activity is still in front when
     * the message runs; it holds that activity only weakly.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The BA receives the result before the hook runs; the hook gets only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which creates fresh view wrappers in _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult per permission with its name and whether it was
    // granted, indexing both arrays together; e.g. two permissions give two events.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
   
}

/**
 * Plain record of a case type, a package name and five string arguments.
 */
public static class _mydata{
public boolean IsInitialized;
public String CaseType;
public String PackageName;
public String Arg1;
public String Arg2;
public String Arg3;
public String Arg4;
public String Arg5;
/**
 * Sets every string to empty and marks the record initialized.
 */
public void Initialize() {
IsInitialized = true;
CaseType = "";
PackageName = "";
Arg1 = "";
Arg2 = "";
Arg3 = "";
Arg4 = "";
Arg5 = "";
}
@Override
		public String toString() {
			// Text form built by the runtime from the public fields.
			return BA.TypeToString(this, false);
		}}
/**
 * Fields read by the static subs through mostCurrent; _globals creates the ad view, panel, labels,
 * BBCode view and text engine for each activity instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_ad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_privacy_policy = null;
public com.ellalia.my.yaoshizhou.bbcodeview _bbcodeview1 = null;
public com.ellalia.my.yaoshizhou.bctextengine _texteng = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_lang = null;
public com.ellalia.my.yaoshizhou.starter _starter = null;
public com.ellalia.my.yaoshizhou.mdl_function _mdl_function = null;
public com.ellalia.my.yaoshizhou.httputils2service _httputils2service = null;
public com.ellalia.my.yaoshizhou.b4xcollections _b4xcollections = null;

/**
 * True while an activity is in front, that is, from onCreate or onResume until onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Runs on each activity creation; _firsttime is true only for the first creation in the process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _b = null;
_p = new anywheresoftware.b4a.phone.Phone();
// On API 19 and up the window gets the no-limits and translucent-navigation flags through
// JavaObject reflection, and the activity height grows by 50 dip, e.g. 150 px at scale 3.
if (_p.getSdkVersion()>=19) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_b = new anywheresoftware.b4j.object.JavaObject();
_b.setObject((_jo.InitializeContext(processBA).RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_b.RunMethod("addFlags",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION))});
mostCurrent._activity.setHeight((int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 };
// The first creation shows the splash layout; any later creation goes straight to the main content
// through _mainadinit.
if (_firsttime) { 
mostCurrent._activity.LoadLayout("splash_screen",mostCurrent.activityBA);
 }else {
_mainadinit();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Releases the keep-alive taken in _activity_resume once the activity pauses.
_p.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Keeps the device awake while the activity is in front.
_p.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bannerad1_adscreendismissed() throws Exception{
return "";
}
public static String  _bannerad1_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _bannerad1_presentscreen() throws Exception{
// Runs when the banner opens a screen: if today's date differs from what _check_date returns,
// today's date is written to date.txt and the whole screen is rebuilt through _mainadinit.
String _date_now = "";
// Uses the same yyyy-MM-dd format as _mainadinit for its date comparison.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_date_now = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if ((_date_now).equals(mostCurrent._mdl_function._check_date(mostCurrent.activityBA)) == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"date.txt");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"date.txt",_date_now);
// All views are removed so _mainadinit loads its layout into an empty activity rather than on top
// of the old one.
mostCurrent._activity.RemoveAllViews();
_mainadinit();
 };
return "";
}
/**
 * Starts the version-check resumable sub; it returns at its first wait, and the dialog answer
 * resumes it later.
 */
public static void  _check_app_version(String _r_app_version) throws Exception{
ResumableSub_check_app_version rsub = new ResumableSub_check_app_version(null,_r_app_version);
rsub.resume(processBA, null);
}
/**
 * State machine for the version check: each case sets the next state, break loops to it, and
 * return suspends until WaitFor resumes it at state 15 with the dialog result.
 */
public static class ResumableSub_check_app_version extends BA.ResumableSub {
public ResumableSub_check_app_version(com.ellalia.my.yaoshizhou.main parent,String _r_app_version) {
this.parent = parent;
this._r_app_version = _r_app_version;
}
com.ellalia.my.yaoshizhou.main parent;
String _r_app_version;
CSBuilder _cs = null;
B4XViewWrapper.XUI _xui = null;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _googleplay = null;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State -1 ends the sub; the loop keeps stepping through states until a case returns.
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
// The given version is parsed as a double, so non-numeric input throws NumberFormatException. E.g.
// "12" against version code 10: 12.0 > 10 goes to state 3; an equal or lower value goes to 13 and
// ends.
if (((double)(Double.parseDouble(_r_app_version))>anywheresoftware.b4a.keywords.Common.Application.getVersionCode())) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
// The prompt appears only while _new_ver_status is 0; it is set to 1 right after, so later checks
// stay silent.
if (parent.mostCurrent._starter._new_ver_status==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._starter._new_ver_status = (int) (1);
// The message, title, positive caption and cancel caption are each built in black through a fresh
// CSBuilder chain; no icon is passed.
_cs = new CSBuilder();
_cs.Initialize();
_xui = new B4XViewWrapper.XUI();
_sf = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("新版本发布了,升级吗?")).PopAll().getObject()),BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("发现新版本")).PopAll().getObject()),BA.ObjectToString(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append((CharSequence)(BA.ObjectToCharSequence("升级"))).PopAll()),BA.ObjectToString(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append((CharSequence)(BA.ObjectToCharSequence("取消"))).PopAll()),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// Suspends until msgbox_result fires for this dialog; the runtime then calls resume with the
// clicked button in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", main.processBA, this, _sf);
this.state = 15;
return;
case 15:
this.state = 7;
// Resumed here with the dialog result.
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
// Only the positive button opens this package's store page through a market view intent; any other
// answer ends the check.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_googleplay = new anywheresoftware.b4a.objects.IntentWrapper();
_googleplay.Initialize("android.intent.action.VIEW","market://details?id=com.ellalia.my.yaoshizhou");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_googleplay.getObject()));
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Starts the consent flow, which ends by loading the banner unless consent stays unknown or the
 * app exits.
 */
public static void  _consentstateavailable() throws Exception{
new ResumableSub_ConsentStateAvailable(null).resume(processBA, null);
}
/**
 * Started with a null parent; parent.mostCurrent still works because Java resolves a static field
 * through the declared type, not the reference.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
public ResumableSub_ConsentStateAvailable(com.ellalia.my.yaoshizhou.main parent) {
this.parent = parent;
}
com.ellalia.my.yaoshizhou.main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _builder = null;
anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
boolean _success = false;
boolean _userprefersadfreeoption = false;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_builder = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_builder.Initialize();
_consent = parent.mostCurrent._starter._consentmanager;
if (true) break;

case 1:
this.state = 22;
// The form is shown only when consent is unknown and the request may come from the EEA or an
// unknown location; otherwise the flow goes to state 22 and loads the banner.
if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Shows the consent form with the privacy link and waits for consent_formresult; on resume
// result[0] is success and result[1] the ad-free preference.
_consent.ShowConsentForm(main.processBA,"https://policy.example/privacy-policy.html",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("consent_formresult", main.processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 4;
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
;
if (true) break;

case 4:
this.state = 21;
// A failed form goes to state 20 and then on to loading the banner.
if (_success) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 18;
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 17;
// Non-personalized consent marks the builder, consent that is still unknown ends the sub before
// the banner loads, and an ad-free preference exits the app.
if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) { 
this.state = 12;
}else if(_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) { 
this.state = 14;
}else if(_userprefersadfreeoption) { 
this.state = 16;
}if (true) break;

case 12:
this.state = 17;
_builder.NonPersonalizedAds();
 if (true) break;

case 14:
this.state = 17;
// consent still unknown: stop here without loading the banner
 return;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = 21;
;
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = -1;
;
// Loading happens in the final state, so every path that reaches state 22 requests a banner;
// _loadbannerad applies the consent rules again itself.
_loadbannerad();
 if (true) break;

            }
        }
    }
}
public static void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
}
/**
 * Runs once per activity creation through initializeGlobals, so each instance starts with new,
 * uninitialized wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._pnl_ad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_privacy_policy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_lang = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bbcodeview1 = new com.ellalia.my.yaoshizhou.bbcodeview();
mostCurrent._texteng = new com.ellalia.my.yaoshizhou.bctextengine();
return "";
}
/**
 * The label shows the script to switch to; a click stores that choice in lang.txt and the starter,
 * flips the label and redraws the text. Nothing happens while lang.txt does not exist. E.g. label
 * 繁: writes 繁, shows 简, loads _load_text2.
 */
public static String  _lbl_lang_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt")) { 
if (mostCurrent._lbl_lang.getText().equals("繁")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt","繁");
mostCurrent._lbl_lang.setText(BA.ObjectToCharSequence("简"));
mostCurrent._starter._language = "繁";
mostCurrent._bbcodeview1.setBbcodeText("");
_load_text2();
 }else if(mostCurrent._lbl_lang.getText().equals("简")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt","简");
mostCurrent._lbl_lang.setText(BA.ObjectToCharSequence("繁"));
mostCurrent._starter._language = "简";
mostCurrent._bbcodeview1.setBbcodeText("");
_load_text1();
 };
 };
return "";
}
public static String  _lbl_privacy_policy_click() throws Exception{
_open_privacy_link();
return "";
}
/**
 * Renders the title and nine pairs of rows, each character row above its pinyin row, through a
 * text engine bound to the activity view.
 */
public static String  _load_text1() throws Exception{
mostCurrent._texteng._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))));
mostCurrent._bbcodeview1._textengine = mostCurrent._texteng;
// Each row is eight 12%x cells, 96% of the width; "." and empty cells pad short lines so the
// columns line up across rows.
mostCurrent._bbcodeview1.setBbcodeText("\n\n[Alignment=Center][TextSize=30][b]药师佛心咒[/b][/TextSize][/Alignment]\n\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("南","谟","伯","茄","伐","帝",".","皮"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("nā","mó","bó","qié","fá","dì",".","pí"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("杀","社",".","巨","噜","毕","琉","璃"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("shā","shè",".","jù","lǔ","bì","liú","lí"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans(".","钵","辣","婆",".","合","乃","蛇"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans(".","bō","lá","pó",".","hé","nai","shé"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("也",".","答","拖","揭","多","也","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("yě",".","dá","tuō","jiē","duō","yě","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("喔","乃","诃","帝",".","三","藐","三"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("o","nai","hē","dì",".","sān","miǎo","sān"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("勃","陀","耶",".","答","直","拖","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("bó","tuó","yě",".","dá","zhí","tuō","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("嗡",".","皮","杀","逝",".","皮","杀"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("ōng",".","pí","shā","shì",".","pí","shā"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("逝",".","皮","杀","逝",".","三","模"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("shì",".","pí","shā","shì",".","sān","mó"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("揭","帝","娑","诃",".","","",""))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("jiē","dì","suō","hē",".","","",""))+"\n\n");
return "";
}
/**
 * Same layout as _load_text1 with some characters in the other script; used when the stored
 * language is 繁.
 */
public static String  _load_text2() throws Exception{
mostCurrent._texteng._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()))));
mostCurrent._bbcodeview1._textengine = mostCurrent._texteng;
mostCurrent._bbcodeview1.setBbcodeText("\n\n[Alignment=Center][TextSize=30][b]药师佛心咒[/b][/TextSize][/Alignment]\n\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("南","謨","伯","茄","伐","帝",".","皮"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("nā","mó","bó","qié","fá","dì",".","pí"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("殺","社",".","巨","嚕","畢","琉","璃"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("shā","shè",".","jù","lǔ","bì","liú","lí"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans(".","缽","辣","婆",".","合","乃","蛇"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans(".","bō","lá","pó",".","hé","nai","shé"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("也",".","答","拖","揭","多","也","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("yě",".","dá","tuō","jiē","duō","yě","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("喔","乃","訶","帝",".","三","藐","三"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("o","nai","hē","dì",".","sān","miǎo","sān"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("勃","陀","耶",".","答","直","拖","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("bó","tuó","yě",".","dá","zhí","tuō","."))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("嗡",".","皮","殺","逝",".","皮","殺"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("ōng",".","pí","shā","shì",".","pí","shā"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("逝",".","皮","殺","逝",".","三","模"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("shì",".","pí","shā","shì",".","sān","mó"))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatHanziSpans("揭","帝","娑","訶",".","","",""))+"\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",formatPinyinSpans("jiē","dì","suō","hē",".","","",""))+"\n\n");
return "";
}
/**
 * Requests a banner only if the ad view was initialized. In the EEA or an unknown location,
 * non-personalized consent adds that flag and unknown consent skips the request; everywhere else a
 * plain request is made.
 */
public static String  _loadbannerad() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _builder = null;
anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
if (mostCurrent._adview.IsInitialized()) { 
_builder = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_builder.Initialize();
_consent = mostCurrent._starter._consentmanager;
if (_consent.getIsRequestLocationInEeaOrUnknown()) { 
if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) { 
_builder.NonPersonalizedAds();
 }else if(_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) { 
if (true) return "";
 };
 };
mostCurrent._adview.LoadAdWithBuilder(_builder);
 };
return "";
}
/**
 * Starts the layout and ad setup; it suspends at its Sleep(0) calls and resumes from the message
 * queue.
 */
public static void  _mainadinit() throws Exception{
new ResumableSub_MainAdInit(null).resume(processBA, null);
}
/**
 * Chooses between ad and no-ad layouts: when today's date differs from _check_date, an ad layout
 * sized to the screen loads and the banner is set up; otherwise Mainnoad loads. Both paths end in
 * state 22, which shows the text in the stored language.
 */
public static class ResumableSub_MainAdInit extends BA.ResumableSub {
public ResumableSub_MainAdInit(com.ellalia.my.yaoshizhou.main parent) {
this.parent = parent;
}
com.ellalia.my.yaoshizhou.main parent;
String _date_now = "";
int _admobheight = 0;
float _screenheightscaled = 0f;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_date_now = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 1:
this.state = 22;
if ((_date_now).equals(parent.mostCurrent._mdl_function._check_date(mostCurrent.activityBA)) == false) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
_admobheight = 0;
_screenheightscaled = 0f;
// Screen height in dip is the pixel height divided by the scale, e.g. 1920 / 3.0 = 640.
_screenheightscaled = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (true) break;

case 4:
this.state = 11;
// Up to 400 dip gives a 32 dip banner and Main32, up to 720 gives 50 dip and Main50, anything
// above gives 90 dip and Main. The 640 example takes Main50 with 150 px at scale 3.
if (_screenheightscaled<=400) { 
this.state = 6;
}else if(_screenheightscaled>400 && _screenheightscaled<=720) { 
this.state = 8;
}else if(_screenheightscaled>720) { 
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
// Sleep(0) suspends and resumes at state 28 from the message queue before the layout loads; each
// height branch repeats this pattern.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 28;
return;
case 28:
this.state = 11;
;
parent.mostCurrent._activity.LoadLayout("Main32",mostCurrent.activityBA);
 if (true) break;

case 8:
this.state = 11;
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
this.state = 11;
;
parent.mostCurrent._activity.LoadLayout("Main50",mostCurrent.activityBA);
 if (true) break;

case 10:
this.state = 11;
_admobheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 30;
return;
case 30:
this.state = 11;
;
parent.mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
 if (true) break;

case 11:
this.state = 12;
;
// The banner is created with the starter's ad unit id and placed at the top left of pnl_ad, full
// width, with the height chosen above.
parent.mostCurrent._adview.Initialize2(mostCurrent.activityBA,"BannerAd1",parent.mostCurrent._starter._adunitid,parent.mostCurrent._adview.SIZE_SMART_BANNER);
parent.mostCurrent._pnl_ad.AddView((android.view.View)(parent.mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_admobheight);
if (true) break;

case 12:
this.state = 19;
// No consent form or ad request is made when the ad unit id is empty.
if ((parent.mostCurrent._starter._adunitid).equals("") == false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_date_now = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 15:
this.state = 18;
// The date is read and compared again before the consent flow starts.
if ((_date_now).equals(parent.mostCurrent._mdl_function._check_date(mostCurrent.activityBA)) == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_consentstateavailable();
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 22;
// No-ad path: after Sleep(0) resumes at state 31, the Mainnoad layout loads.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 31;
return;
case 31:
this.state = 22;
;
parent.mostCurrent._activity.LoadLayout("Mainnoad",mostCurrent.activityBA);
 if (true) break;

case 22:
this.state = 27;
;
// The label shows the other choice: with 繁 stored it reads 简 and the second text loads; any other
// value shows 繁 and the first text.
if ((parent.mostCurrent._starter._language).equals("繁")) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
parent.mostCurrent._lbl_lang.setText(BA.ObjectToCharSequence("简"));
_load_text2();
 if (true) break;

case 26:
this.state = 27;
parent.mostCurrent._lbl_lang.setText(BA.ObjectToCharSequence("繁"));
_load_text1();
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Opens the privacy policy page in the browser as a new activity.
 */
public static String  _open_privacy_link() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser("https://policy.example/privacy-policy.html")));
return "";
}

/**
 * Runs each module's process globals once per process, main first; a failure is rethrown
 * unchecked, and since the flag is already set no retry happens.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
mdl_function._process_globals();
httputils2service._process_globals();
b4xcollections._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
return "";
}
// one row of eight centred black characters
public static String  formatHanziSpans(String _c1,String _c2,String _c3,String _c4,String _c5,String _c6,String _c7,String _c8) throws Exception{
// Each cell is a bold, black, size 25 span at least 12%x wide and centred; the eight cells are
// joined into one line of BBCode.
return "[Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c1))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c3))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c4))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c5))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c6))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c7))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=25][color=#000000][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c8))+"[/b][/color][/TextSize][/Span]";
}
// one row of eight centred blue pinyin syllables
public static String  formatPinyinSpans(String _c1,String _c2,String _c3,String _c4,String _c5,String _c6,String _c7,String _c8) throws Exception{
// Same cell layout as the character row but size 14 in #003FFF, so each pinyin syllable sits
// smaller under its character.
return "[Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c1))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c2))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c3))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c4))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c5))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c6))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c7))+"[/b][/color][/TextSize][/Span][Span MinWidth=12%x Alignment=center][TextSize=14][color=#003FFF][b]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_c8))+"[/b][/color][/TextSize][/Span]";
}
}
