/*
 * Runs as the process-wide background service that sets up analytics, crash reporting and mobile
 * ads, then fetches ad settings from a server. The nested receiver and the Android lifecycle
 * callbacks pass work to one shared BA object, which raises the module's "service_*" subs by name.
 * Creation starts a 5-second fallback timer and an encrypted HTTP request. When the reply is
 * valid, the request stops the timer, stores the ad ids, may start the consent flow, and asks Main
 * to set up ads. If no ad unit has arrived when the timer fires, Main is asked to do that setup
 * anyway.
 */
package com.ellalia.my.yaoshizhou;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
	/**
	 * Forwards any broadcast to this service, wrapping the received intent in the
	 * "b4a_internal_intent" extra so the start handling can unwrap it later.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Reassigned on every onCreate; the static subs reach Main and the other modules through it,
     * so they need the service to have been created at least once.
     */
    static starter mostCurrent;
	/**
	 * Shared across the process and created only once, so a recreated service reuses the subs and
	 * globals that were already loaded.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public mdl_function _mdl_function = null;
    public httputils2service _httputils2service = null;
    public b4xcollections _b4xcollections = null;
     public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "", "");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls Main's initializeProcessGlobals by reflection before any sub runs; any
                // failure is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table that handleStart and raiseEvent look up, so it must
            // run before the first event is raised.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
				// When the helper returns false, the start is deferred to a wait-for-layout
				// runnable, which raises service_create and handles the intent once layouts are
				// ready.
				if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
					
					@Override
					public void run() {
						handleStart(intent);
					}
				})) {
					ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
						
						@Override
						public void run() {
							processBA.setActivityPaused(false);
							BA.LogInfo("** Service (starter) Create **");
							processBA.raiseEvent(null, "service_create");
							handleStart(intent);
							ServiceHelper.StarterHelper.removeWaitForLayout();
						}
					});
				}
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// START_NOT_STICKY: if the process is killed, the system does not restart the service
			// without a new start intent.
			return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Does nothing if the module has no service_start sub; the sub's parameter count decides
    	// whether an intent wrapper is built and passed.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported.
		return null;
	}
/**
 * Returns true for every error without inspecting it.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public static com.ellalia.my.yaoshizhou.crashlytics _crashlyticshelper = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;
public static String _adunitid = "";
public static String _adappid = "";
public static String _encodedstringa = "";
public static String _adkeyurl = "";
public static int _new_ver_status = 0;
public static String _language = "";
/**
 * One-shot fallback timer; it is started in service_create and disabled either by its own tick or
 * by a valid server reply.
 */
public static anywheresoftware.b4a.objects.Timer _s_t1 = null;
/**
 * Assigns the starting values of the static fields above; the endpoint may later be replaced from
 * server.txt.
 */
public static String  _process_globals() throws Exception{
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_crashlyticshelper = new com.ellalia.my.yaoshizhou.crashlytics();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_adunitid = "";
_adappid = "";
_encodedstringa = BA.__b(new byte[]{}, 935112);
_adkeyurl = "https://203.0.113.10:25600/getadkey";
_new_ver_status = (int) (0);
_language = BA.__b(new byte[]{}, 694786);
_s_t1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _s_t1_tick() throws Exception{
// Disabling the timer first makes the tick fire only once. For example, if no ad unit is set after
// 5000 ms, Main's MainAdInit is called a single time.
_s_t1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Fall back to the default ad setup when no ad unit has arrived yet
if ((_adunitid).equals("")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"MainAdInit");
 };
return "";
}
public static String  _service_create() throws Exception{
// Starts the 5000 ms countdown before the request is sent, so a slow or failed request still leads
// to ad setup.
_s_t1.Initialize(processBA,"s_t1",(long) (5000));
_s_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_analytics.Initialize();
_mobileads.Initialize();
anywheresoftware.b4j.object.JavaObject _context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
// Crash reporting is given the application context wrapped in a JavaObject.
_crashlyticshelper._initialize(processBA,_context);
// When server.txt exists, its trimmed contents become the host part of the endpoint, placed
// between the https scheme and the "/getadkey" path.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server.txt")) { 
_adkeyurl = "https://"+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server.txt").trim()+"/getadkey";
 };
// Returns at the request's first wait, so the language file below is read before any server reply
// is handled.
_requestadunit("");
// If lang.txt is missing, an empty one is created and the language is set to an empty string.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt")) { 
_language = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lang.txt","");
_language = "";
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode on every start.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static void  _startadinit() throws Exception{
ResumableSub_startAdInit rsub = new ResumableSub_startAdInit(null);
rsub.resume(processBA, null);
}
// Requests the consent info, waits until Main is active and then notifies it.
public static class ResumableSub_startAdInit extends BA.ResumableSub {
public ResumableSub_startAdInit(com.ellalia.my.yaoshizhou.starter parent) {
this.parent = parent;
}
/**
 * Always null here; the fields reached through it are static, so Java resolves them without
 * dereferencing the reference.
 */
com.ellalia.my.yaoshizhou.starter parent;
boolean _success = false;
boolean _ispaused = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state. A return suspends the routine until resume is called again
    // with the awaited result, and state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._consentmanager.Initialize(processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._adappid)}));
// Suspends until the "consent" object raises InfoUpdated; result[0] then holds the success flag.
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
 if (true) break;

case 1:
this.state = 4;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._consentmanager.getConsentState())),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
// Wait in steps of 100 ms while Main is paused
this.state = 8;
// Polls every 100 ms while Main is paused, so ConsentStateAvailable is delivered only once Main is
// active.
_ispaused = anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(parent.mostCurrent._main.getObject()));
if (!(_ispaused)) break;
this.state = 7;
if (true) break;

case 7:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 10;
return;
case 10:
this.state = 5;
 if (true) break;

case 8:
this.state = -1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"ConsentStateAvailable");
if (true) break;

            }
        }
    }
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static void  _requestadunit(String _adtype) throws Exception{
// Starts the routine with a null parent and the given ad type, which service_create passes as an
// empty string.
ResumableSub_RequestAdUnit rsub = new ResumableSub_RequestAdUnit(null,_adtype);
rsub.resume(processBA, null);
}
// Posts the encoded ad request to the server and applies the returned ad settings.
public static class ResumableSub_RequestAdUnit extends BA.ResumableSub {
public ResumableSub_RequestAdUnit(com.ellalia.my.yaoshizhou.starter parent,String _adtype) {
this.parent = parent;
this._adtype = _adtype;
}
com.ellalia.my.yaoshizhou.starter parent;
String _adtype;
main._mydata _adata = null;
byte[] _requestbytes = null;
com.ellalia.my.yaoshizhou.httpjob _unit = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outs = null;
Object _o = null;
main._mydata _recdata = null;
String _today = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_adata = new main._mydata();
_adata.Initialize();
_adata.CaseType /*String*/  = "GetAdUnit";
_adata.PackageName /*String*/  = "";
_adata.Arg1 /*String*/  = _adtype;
// The app's version code is sent as Arg2, alongside the request type and the ad type.
_adata.Arg2 /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode());
_adata.Arg3 /*String*/  = "";
_adata.Arg4 /*String*/  = "";
_adata.Arg5 /*String*/  = "";
// The request object is encrypted to bytes by the function module, and the reply is decrypted with
// its counterpart.
_requestbytes = parent.mostCurrent._mdl_function._encryptobject(processBA,_adata);
_unit = new com.ellalia.my.yaoshizhou.httpjob();
_unit._initialize(processBA,"",starter.getObject());
_unit._postbytes(parent._adkeyurl,_requestbytes);
// Waits for a jobdone event whose sender is this job, then resumes with the job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_unit));
this.state = 23;
return;
case 23:
this.state = 1;
_unit = (com.ellalia.my.yaoshizhou.httpjob) result[0];
if (true) break;

case 1:
this.state = 22;
// A failed job skips straight to the final state, which only releases the job.
if (_unit._jobsuccess /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_outs = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outs.InitializeToBytesArray((int) (0));
// Copies the whole response into memory before decrypting it.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_unit._getinputstream().getObject()),(java.io.OutputStream)(_outs.getObject()));
try {
_o = (Object)(parent.mostCurrent._mdl_function._decryptobject(processBA,_outs.ToBytesArray()));
_recdata = (main._mydata)(_o);
} catch (Exception e) {
_unit.release();
throw e;
}
if (true) break;

case 4:
this.state = 21;
// Only a reply whose case type is "rGetAdUnit" is acted on; other replies just release the job.
if ((_recdata.CaseType /*String*/ ).equals("rGetAdUnit")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 20;
// Any Arg2 other than "1" only logs the minimum-version message. With "1", the timer is stopped
// and Main's check_app_version receives Arg1.
if ((_recdata.Arg2 /*String*/ ).equals("1")) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
parent._s_t1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._main.getObject()),"check_app_version",_recdata.Arg1 /*String*/ );
if (true) break;

case 10:
this.state = 17;
// Ad ids are taken only while none is stored, so a later request keeps the first ids received.
if (parent._adunitid.equals("")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._adappid = _recdata.Arg3 /*String*/ ;
parent._adunitid = _recdata.Arg4 /*String*/ ;
// Formats today as yyyy-MM-dd, for example 2000-01-31, so it can be compared with the string
// returned by the function module's date check.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_today = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 13:
// Consent is only requested when the stored date differs from today
this.state = 16;
if (!(_today).equals(parent.mostCurrent._mdl_function._check_date(processBA))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_startadinit();
 if (true) break;

case 16:
this.state = 17;
// Reached whether or not the consent routine was started; that routine runs on its own after its
// first wait.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"MainAdInit");
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.LogImpl("","not pass mininum app version",0);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
// Every path through the reply handling ends here, so the job is released once per routine, even
// when the request failed.
_unit.release();
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the routine above receives the jobdone event through its wait.
 */
public static void  _jobdone(com.ellalia.my.yaoshizhou.httpjob _unit) throws Exception{
}
}
