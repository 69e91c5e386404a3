/*
 * Activity that inherits all behavior unchanged from Capacitor's BridgeActivity, which hosts the
 * web app.
 */
package com.mividor.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
