// Stand-in for the eGame TV billing service; it answers unpaid.
package com.egame.tvfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Fee extends Activity{
	public static void pay(Activity context, String productCode, String gameName, String productName, String productCount, String payId, String productDesc, String extra){
		context.startActivityForResult(new Intent(context, Fee.class).putExtra("productName", productName), 0);
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("isPay", false));
		finish();
	}
}
