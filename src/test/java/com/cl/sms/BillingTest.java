package com.cl.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.XHero;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.welvotia.boxing.GameTestRunner;
import com.welvotia.boxing.Play;
import com.welvotia.boxing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Billing as the player meets it: the backend picked from the SIM, a purchase refused through
 * each operator's stand-in and paid through each, its exit dialog, and the reward of each purchase id.
 */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class BillingTest {
	private final Play play = new Play();

	/** Opens the game with the SIM (none if null) and starts a fight of level 0. */
	private void fight(String imsi) {
		// A new process starts with no purchase flags; the statics of the last test would stay.
		SmsSDK.isHaveBuy = new boolean[20];
		play.run((imsi == null ? "" : "sim " + imsi + "\n") + "wait 12");
		fight();
	}

	/** A fight of level 0 after the tutorial, as CGame.startGame builds it. */
	private void fight() {
		CGame.teachIsOver = true;
		CGame.new_level = 0;
		CGame.setState((byte) 16);
		for (int i = 0; i < 200 && CGame.gameState != 4; i++)
			play.ticks(1);
		assertEquals(4, CGame.gameState);
	}

	/** Offers purchase id as the game does, checks the dialog's texts and presses a button. */
	private void offer(int id, boolean repeated, boolean buy) {
		SmsSDK.into_MessageDialog(id, repeated);
		DialogSure2 d = (DialogSure2) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(TITLE[id], text(d, R.id.dialog_title_Text));
		assertEquals(DESC[id], text(d, R.id.dialog_Text_Dec));
		assertTrue(d.findViewById(buy ? R.id.dialog_button_ok : R.id.dialog_button_cancel).performClick());
		// The backends post their calls; only tasks due now run, so no game tick comes between.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(SmsSDK.isInPaying);
	}

	private static String text(DialogSure2 d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Money, points, rages, bought gear and purchase flags of the current hero. */
	private static String progress() {
		return CGame.moneys + " " + CGame.skillPoint[CGame.heroIndex] + " " + CGame.dazhaoNumber + " "
				+ XHero.weaponIsBuy[7] + " " + XHero.loricaeIsBuy[12] + " " + SmsSDK.isHaveBuy[0] + " "
				+ SmsSDK.isHaveBuy[7];
	}

	/**
	 * A coin pack paid through the backend's own success path (none if answerPaid is null), then a
	 * refused revive that ends in defeat with nothing more granted; Back asks the backend's exit.
	 */
	private void refusedReviveAndExit(String imsi, SmsSDK.SMS_TYPE type, Runnable answerPaid, boolean exitDialog) {
		fight(imsi);
		assertEquals(type, SmsSDK.smsType);
		if (answerPaid != null) {
			int money = CGame.moneys;
			answerPaid.run();
			offer(SmsSDK.TYPE_BUY_MONEY0, true, true);
			assertEquals(money + 2000, CGame.moneys);
		}
		String before = progress();
		offer(SmsSDK.TYPE_BUY_LIFE, true, true);
		assertEquals(before, progress());
		assertEquals(5, CGame.gameState);
		assertEquals(GameUI.FRAME_NAME_OVER, GameUI.getCurrentFrame());

		if (!exitDialog) {
			assertTrue(play.run("back\nstate").contains("dialog none"));
			return;
		}
		assertTrue(play.run("back\nstate").contains("dialog [] Exit?"));
		play.run("dialog cancel");
		assertFalse(play.activity().isFinishing());
		assertTrue(CGame.isRunning);
		assertTrue(play.run("back\ndialog ok").contains("the process asks to exit 0"));
		assertTrue(play.activity().isFinishing());
	}

	@Test
	public void chinaMobileRefusesThroughGameInterfaceAndAsksBeforeExit() {
		refusedReviveAndExit("460001234567890", SmsSDK.SMS_TYPE.TYPE_CM, null, true);
		assertTrue(SmsSDK.isMusicEnabled());
	}

	@Test
	public void telecomPaysAndRefusesThroughEgamePayAndAsksBeforeExit() {
		refusedReviveAndExit("460031234567890", SmsSDK.SMS_TYPE.TYPE_EG, EgamePay::answerNextPaymentPaid, true);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		SmsSDK.moreGame(play.activity());
		play.ticks(1);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != exit);
	}

	@Test
	public void unicomPaysAndRefusesThroughItsUtilsAndHasNoExitDialog() {
		refusedReviveAndExit("460011234567890", SmsSDK.SMS_TYPE.TYPE_WO, Utils::answerNextPaymentPaid, false);
		assertTrue(SmsSDK.isLogin());
	}

	@Test
	public void withoutSimMMSmsStartsNoPaymentAndTheCancelEndsInDefeat() {
		fight(null);
		assertEquals(SmsSDK.SMS_TYPE.TYPE_CM_EG_WO, SmsSDK.smsType);
		assertFalse(SmsSDK.isMusicEnabled());
		String before = progress();
		offer(SmsSDK.TYPE_BUY_LIFE, true, true);
		assertEquals(4, CGame.gameState);
		offer(SmsSDK.TYPE_BUY_LIFE, true, false);
		assertEquals(5, CGame.gameState);
		assertEquals(before, progress());
		SmsSDK.exitGame(play.activity());
		play.ticks(1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anUnknownOperatorFallsToChinaMobile() {
		fight("310260123456789");
		assertEquals(SmsSDK.SMS_TYPE.TYPE_CM, SmsSDK.smsType);
	}

	@Test
	public void eachPurchaseGrantsExactlyItsRewardOnceItIsPaid() {
		fight("460001234567890");
		int h = CGame.heroIndex;
		int[] ids = { 1, 2, 3, 4, 5, 6, 7, 9 };
		int[] money = { 0, 0, 0, 2000, 6000, 20000, 30000, 0 };
		int[] points = { 5, 20, 50, 0, 0, 0, 100, 0 };
		int[] rages = { 0, 0, 0, 0, 0, 0, 0, 3 };
		for (int i = 0; i < ids.length; i++) {
			String before = progress();
			boolean repeated = ids[i] != 7;
			offer(ids[i], repeated, false);
			offer(ids[i], repeated, true);
			assertEquals("unpaid " + ids[i], before, progress());
			int m = CGame.moneys, p = CGame.skillPoint[h], r = CGame.dazhaoNumber;
			GameInterface.answerNextPaymentPaid();
			offer(ids[i], repeated, true);
			assertEquals("money " + ids[i], m + money[i], CGame.moneys);
			assertEquals("points " + ids[i], p + points[i], CGame.skillPoint[h]);
			assertEquals("rages " + ids[i], r + rages[i], CGame.dazhaoNumber);
			assertEquals("flag " + ids[i], ids[i] == 7, SmsSDK.isHaveBuy[ids[i]]);
			assertEquals(4, CGame.gameState);
		}
		int money7 = CGame.moneys;

		// Revive: full HP, one rage more, and the enemy (level under 40) loses 30% of its HP.
		CGame.curHero.property[4] = 1;
		int enemyHP = CGame.curEnemy.property[4], r = CGame.dazhaoNumber;
		GameInterface.answerNextPaymentPaid();
		offer(SmsSDK.TYPE_BUY_LIFE, true, true);
		assertEquals(CGame.curHero.property[5], CGame.curHero.property[4]);
		assertEquals(enemyHP - enemyHP * 30 / 100, CGame.curEnemy.property[4]);
		assertEquals(r + 1, CGame.dazhaoNumber);
		assertEquals(4, CGame.gameState);

		// The unlock: weapon 7 and armour 12 bought, worn now and by every hero from now on.
		String before = progress();
		offer(SmsSDK.TYPE_BUY_LEVEL, false, true);
		assertEquals(before, progress());
		assertEquals(2, CGame.gameState);
		fight();
		GameInterface.answerNextPaymentPaid();
		offer(SmsSDK.TYPE_BUY_LEVEL, false, true);
		assertTrue(XHero.weaponIsBuy[7] && XHero.loricaeIsBuy[12] && SmsSDK.isHaveBuy[0]);
		assertEquals(7, CGame.curHero.property[28]);
		assertEquals(12 + 8, CGame.curHero.property[29]);
		assertArrayEquals(new int[] { 7, 7, 7, 7 }, GameUI.weaponID);
		assertArrayEquals(new int[] { 12, 12, 12, 12 }, GameUI.loricaeID);

		// After a restart the one-time purchases are not offered again and the rewards stay.
		SmsSDK.isHaveBuy = new boolean[20];
		play.run("restart\nwait 12");
		assertTrue(SmsSDK.isHaveBuy[0] && SmsSDK.isHaveBuy[7]);
		assertEquals(money7, CGame.moneys);
		assertTrue(XHero.weaponIsBuy[7] && XHero.loricaeIsBuy[12]);
		DialogSure2 last = (DialogSure2) ShadowDialog.getLatestDialog();
		SmsSDK.into_MessageDialog(SmsSDK.TYPE_BUY_LEVEL, false);
		SmsSDK.into_MessageDialog(SmsSDK.TYPE_BUY_LIBAO, false);
		assertTrue(ShadowDialog.getLatestDialog() == last);
		assertNotNull(last);
	}

	private static final String[] TITLE = { "正版激活", "购买潜能点5个", "购买潜能点20个", "购买潜能点50个", "购买金币2000",
			"购买金币6000", "购买金币20000", "购买大礼包", "死亡复活", "购买暴怒" };
	private static final String[] DESC = { "开启后续关卡，送套装和道具，您仅需花费8元", "购买5个潜能点，您仅需花费2元", "购买20个潜能点，您仅需花费5元",
			"购买50个潜能点，您仅需花费10元", "购买2000金币，您仅需花费3元", "购买6000金币，您仅需花费6元", "购买20000金币，您仅需花费15元",
			"购买100个潜能点，30000金币，您仅需花费20元", "复活角色，继续战斗，送一个暴怒，您仅需花费4元", "购买3次暴怒，您仅需花费4元" };
}
