/*
 * Robolectric tests that the ThunderBattle activity shows the GL view on start, and that its
 * billing path launches Fee only for code 1 and reports each result Fee hands back as a toast.
 */
package com.fenrarel.ThunderBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.egame.tvfee.Fee;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThunderBattleTest{
	@Test
	public void startShowsTheGLView(){
		// setupActivity runs create, start and resume, so the content view checked next is
		// whatever onCreate set.
		ThunderBattle game = Robolectric.setupActivity(ThunderBattle.class);
		assertTrue(shadowOf(game).getContentView() instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void buyGoldIsAnsweredUnpaidAndPaidOnlyByTheTest(){
		ThunderBattle game = Robolectric.setupActivity(ThunderBattle.class);
		ThunderBattle.onBilling(3);
		// Idling the main looper runs anything queued on the UI thread, so work that onBilling
		// posts there has happened before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		ThunderBattle.onBilling(1);
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
		assertEquals("90184", request.intent.getStringExtra("productName"));
		// Building Fee with the request intent runs its onCreate, which sets the unpaid result
		// that is then replayed into the game.
		Fee fee = Robolectric.buildActivity(Fee.class, request.intent).create().get();
		shadowOf(game).receiveResult(request.intent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
		assertEquals("付费失败", ShadowToast.getTextOfLatestToast());
		// Only this hand-made result carries isPay true, since Fee always answers unpaid.
		shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("isPay", true));
		assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
	}
}
