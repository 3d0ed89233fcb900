/*
 * Hosts a Cocos2d-x game in an Android activity and forwards purchase requests to the Fee payment
 * library. The static onBilling records the requested index and posts it to a Handler made in
 * onCreate, which then runs onPurchase to start one of three fixed payments. The outcome comes
 * back in onActivityResult and is passed to native code through nativeBillingSucceed. onCreate
 * must run before onBilling, since the handler is null until then.
 */
package com.fenrarel.ThunderBattle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.egame.tvfee.Fee;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ThunderBattle extends Cocos2dxActivity{
	
	/**
	 * Static so the static onBilling can reach the live activity; both stay null until onCreate
	 * runs.
	 */
	public static Activity context = null;
	public static Handler handler = null;
	/**
	 * Keeps the last requested index, because the result callback does not carry it back.
	 */
	public static int billingIndex = 0;
	
	
	static { System.loadLibrary("cocos2dcpp"); }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);		
        context = this;
        // onCreate runs on the UI thread, so this Handler delivers to it and Fee.pay always runs
        // there, whichever thread calls onBilling.
        handler = new Handler(){
			public void handleMessage(Message msg){
				onPurchase(msg.what);
			}
		};
    }

    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// ThunderBattle should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
   }
    
    public static void onLogin() {
    	
    }
    
    public static void onBilling(int index){ 
    	Log.d("onBilling", "" + index);
       
    	// A call before onCreate throws a NullPointerException at sendMessage, because handler is
    	// still null.
    	billingIndex = index;
        Message msg = new Message();
        msg.what = index;      
        handler.sendMessage(msg);
    }
    
    
    
    public void onPurchase(int index) {
    	String productCode = "";
    	
    	// Only indices 0 to 2 start a payment; any other index does nothing, and native code gets
    	// no result.
    	switch(index) {
    	case 0:
    		productCode = "YOUR_GAME_ID";
    		String gameName = "闪电行动";
    		String productName = "90183";
    		String productCount = "6";
    		String payId = "YOUR_CP_CODE";
    		String productDesc = "购买60金币";
    		String extra = "";
    		Fee.pay(context, productCode, gameName, productName, productCount, payId, productDesc, extra);
    		Log.d("onBilling", "" + index);
    		break;
    		
    	case 1:
    		productCode = "YOUR_GAME_ID";
    		gameName = "闪电行动";
    		productName = "90184";
    		productCount = "30";
    		payId = "YOUR_CP_CODE";
    		productDesc = "购买300金币";
    		extra = "";
    		Fee.pay(context, productCode, gameName, productName, productCount, payId, productDesc, extra);
    		Log.d("onBilling", "" + index);
    		break;
    		
    	case 2:
    		productCode = "YOUR_GAME_ID";
    		gameName = "闪电行动";
    		productName = "90185";
    		productCount = "60";
    		payId = "YOUR_CP_CODE";
    		productDesc = "购买750金币";
    		extra = "";
    		Fee.pay(context, productCode, gameName, productName, productCount, payId, productDesc, extra);
    		Log.d("onBilling", "" + index);
    		break;

    	default:
    		break;
    	}
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
    	super.onActivityResult(requestCode, resultCode, result);
    	// A null Intent reports nothing to native code; a missing isPay extra counts as failure.
    	if(result != null) {
    		System.out.println(result.getBooleanExtra("isPay" , false));
    		
    		if (result.getBooleanExtra("isPay" , false)) {
    			Toast.makeText(ThunderBattle.this,  "付费成功", Toast.LENGTH_LONG).show();
    			nativeBillingSucceed(billingIndex);
    		} else {
    			Toast.makeText(ThunderBattle.this,  "付费失败", Toast.LENGTH_LONG).show();
    			// Native code gets -1 for any failed payment, whichever product was requested.
    			nativeBillingSucceed(-1);
    		}
    	}
    }
    
    
    public static native void nativeBillingSucceed(int index);
}
