package com.ellalia.my.yaoshizhou;

import anywheresoftware.b4a.BA;

public class crashlytics {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public String  _initialize(BA _ba,anywheresoftware.b4j.object.JavaObject _context) throws Exception{
ba = _ba;
// Crash reporting is switched on for the app that the context belongs to
com.google.firebase.FirebaseApp.initializeApp((android.content.Context)(_context.getObject()));
com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
