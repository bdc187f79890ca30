/*
 * Builds one hero and one hand-made enemy on the static CGame state before each test, then calls
 * the fight methods directly: hurtBy, guard, dodge, punch, attack and the enemy's timed status
 * logic. HP is read from property slot 4 with the maximum in slot 5. The state is read from
 * baseInfo[3] and the current action from baseInfo[7].
 */
package cl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.welvotia.boxing.GameTestRunner;

/** Fight rules between XHero and XEnemy: damage, guard and guard break, dodge, stamina. */
@RunWith(GameTestRunner.class)
public class XHeroRulesTest {
	private XHero hero;
	private XEnemy enemy;

	@Before
	public void setUp() {
		MusicSound.isSoundOn = false;
		CGame.animations = Animation.initAnimations();
		CGame.classFlags = new byte[46];
		CGame.classFlags[dActorClass.CLASS_ID_HERO] = 32;
		CGame.classFlags[dActorClass.CLASS_ID_ENEMY] = 2;
		CGame.heroSkillPoint = new int[4][4];
		CGame.heroIndex = 0;
		CGame.curLevelID = 1;
		CGame.teachIsOver = true;
		// nengliang is static and would carry energy over from an earlier test, so it is zeroed
		// for the energy checks.
		XHero.nengliang = 0;

		hero = new XHero();
		hero.init(XHero.createBaseInfo(0, 240, 300));
		CGame.curHero = hero;
		CGame.heros = new XHero[] { hero };
		GameUI.heroShownHp = hero.property[5];

		// enemy params 16..22: HP, defence, stiff time, attack 0/1/2, dizzy time
		short[] e = new short[23];
		e[0] = dActorClass.CLASS_ID_ENEMY;
		e[2] = 8 | 16;
		e[16] = 500;
		e[17] = 10;
		e[19] = 40;
		e[20] = 60;
		e[21] = 80;
		enemy = new XEnemy();
		enemy.init(e);
		enemy.clearState();
		CGame.curEnemy = enemy;
	}

	/**
	 * Returns the HP the hero loses to one enemy punch; hurtBy takes the punch type from the
	 * enemy's attackID.
	 */
	private int enemyPunch(int attackID) {
		int hp = hero.property[4];
		enemy.attackID = (byte) attackID;
		hero.hurtBy(enemy);
		return hp - hero.property[4];
	}

	@Test
	public void enemyPunchDealsAttackMinusDefenceScaledByPunchTypePlusFiveAndFillsEnergy() {
		// hook: (60 - 10) * 70% = 35, + 5 +-5 (6 if the random bound is inclusive)
		int dmg = enemyPunch(1);
		// The range 34..46 widens the 35 to 45 estimate by one at each end.
		assertTrue("damage " + dmg, dmg >= 34 && dmg <= 46);
		// A hit puts the hero in state 2 with action 5 plus baseInfo[15]. Energy grows by the
		// damage as a percentage of maximum HP, plus one; for example, 40 damage at 400 maximum HP
		// gives 11.
		assertEquals(2, hero.baseInfo[3]);
		assertEquals(5 + hero.baseInfo[15], hero.baseInfo[7]);
		assertEquals(dmg * 100 / hero.property[5] + 1, XHero.nengliang);
	}

	@Test
	public void guardBlocksToChipDamageOrBreaksIntoPofang() {
		hero.guard(true);
		assertEquals(3, hero.baseInfo[3]);
		int dmg = enemyPunch(2);
		// The test accepts either outcome. If the guard holds, hurt id is 3, damage is at most 11
		// and the second guard action plays. If it breaks, hurt id is 4, the static pofang flag is
		// raised and the pofang action plays.
		if (hero.hurtID == 3) {
			assertTrue("blocked damage " + dmg, dmg <= 11);
			assertEquals(dActionID.Action_ID_zhujue_fangyu_2, hero.baseInfo[7]);
		} else {
			assertEquals(4, hero.hurtID);
			assertTrue(XHero.is_s_pofangST);
			assertEquals(dActionID.Action_ID_zhujue_pofang, hero.baseInfo[7]);
		}
	}

	@Test
	public void dodgeMakesTheEnemyPunchMissAndGivesEnergy() {
		// The dodge must start; the punch then misses, so hurtBy returns false, HP stays the same
		// and energy rises from 0 to exactly 2.
		assertTrue(hero.dodge(1));
		int hp = hero.property[4];
		enemy.attackID = 2;
		assertFalse(hero.hurtBy(enemy));
		assertEquals(hp, hero.property[4]);
		assertEquals(2, XHero.nengliang);
	}

	@Test
	public void punchesSpendStaminaDoubledOnRepeatAndAreRefusedWhenShort() {
		int phy = hero.property[XHero.PRO_HERO_PHY];
		int cost = hero.baseInfo[dActorClass.Index_Param_ZHUJUE_ATTACK0USEPHY];
		assertTrue(hero.punch(0, 0));
		assertEquals(phy - cost, hero.property[XHero.PRO_HERO_PHY]);
		assertEquals(13, hero.baseInfo[7]);
		// The state goes back to 0 so the second punch is accepted. With a second argument of 1,
		// that punch costs twice the base, so the total spent is 3 * cost.
		hero.setState((short) 0);
		assertTrue(hero.punch(0, 1));
		assertEquals(phy - 3 * cost, hero.property[XHero.PRO_HERO_PHY]);

		hero.setState((short) 0);
		// With no stamina the punch is refused, isTili is raised and the hero stays in state 0.
		hero.property[XHero.PRO_HERO_PHY] = 0;
		XHero.isTili = false;
		assertFalse(hero.punch(1, 0));
		assertTrue(XHero.isTili);
		assertEquals(0, hero.baseInfo[3]);
	}

	@Test
	public void heroPunchHurtsTheEnemyWithThePunchTypeAsHurtID() {
		hero.punch(2, 1);
		int hp = enemy.property[4];
		assertTrue(hero.attack());
		assertEquals(2, enemy.hurtID);
		assertEquals(2, enemy.baseInfo[3]);
		// (attack + uppercut bonus - defence) at 100%, + 5 +-5
		int expect = hero.getAttack() + hero.property[67] - enemy.property[9] + 5;
		// A tolerance of 6 covers the random +-5 and a bound that may be inclusive.
		assertTrue(Math.abs(hp - enemy.property[4] - expect) <= 6);
	}

	@Test
	public void aHitThroughTheGuardIsNotDoubledWhileTheDoublerIsUnarmed() {
		enemy.setState((short) 3);
		enemy.hurtID = 4; // the guard is broken: the hit gets through at full attack
		hero.attackID = 0;
		// With property 72 at 0 the hit is not doubled, so the expected loss is attack plus the
		// type-0 bonus in property 65, plus 5.
		hero.property[72] = 0;
		int hp = enemy.property[4];
		enemy.hurtBy(hero);
		int expect = hero.getAttack() + hero.property[65] + 5;
		assertTrue(Math.abs(hp - enemy.property[4] - expect) <= 6);
	}

	@Test
	public void theEnemysTimedStatusesEndAndRageGivesBackItsSpeed() {
		CGame.enemyShuxing = 0;
		enemy.setTiebi();
		enemy.property[23] = 20;
		enemy.setFenlu();
		// 200 calls to xiaoStLogic must outlast both timed statuses. When rage ends, property 23
		// must be back at the 20 written before it started.
		for (int i = 0; i < 200; i++)
			enemy.xiaoStLogic();
		assertFalse(XEnemy.is_tiebiST);
		assertFalse(XEnemy.is_fenluST);
		assertEquals(20, enemy.property[23]);
	}
}
