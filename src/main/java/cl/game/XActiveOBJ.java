/*
 * Adds two states to the object state machine: path move, and an inactive state that counts down
 * before reinitialising to stop.
 */
package cl.game;

public abstract class XActiveOBJ extends XObject {
	public static final byte PRO_LENGTH_ACTIVE = 31;
	public static final byte ST_LENGTH_ACTIVE = 13;
	public static final byte ST_OBJ_PATHMOVE = 11;
	public static final byte ST_OBJ_UNACTIVE = 12;
	private short[] pathControl;
	private short active_timer;

	private boolean bActive;

	protected void initActive() {
		this.setState(ST_OBJ_STOP);
	}

	public void doUnactive() {
		if (this.bActive) {
			this.initActive();
		} else if (this.active_timer > 0) {
			this.active_timer--;
			if (this.active_timer <= 0) {
				this.bActive = true;
			}
		} else {
			this.bActive = true;
			if (this.bActive) {
				this.initActive();
			}
		}
	}

	public void initProperty() {
		this.setState(ST_OBJ_STOP);
	}

	public boolean action() {
		// Inherited states are handled first. The two states here are dispatched only when the
		// parent reports nothing handled.
		boolean ret = super.action();
		if (ret) {
			return ret;
		}
		switch (this.baseInfo[3]) {
		case ST_OBJ_PATHMOVE:
			this.doPathMove();
			ret = true;
			break;

		case ST_OBJ_UNACTIVE:
			this.doUnactive();
			ret = true;
			break;
		}
		return ret;
	}

	public void initPathControl(int objDataIndex) {
	}

	public void removePathControl() {
		this.pathControl = null;
	}

	public void updatePathControl(int objDataIndex, int rIndex, int step) {
	}

	public void doPathMove() {
	}

	public void doDie() {
		// Once the death action finishes, the first pass sets isActive and resets the slow-down
		// rate to 0. super.doDie runs on every call.
		if (this.isActionOver()) {
			if (!this.isActive) {
				this.isActive = true;
				CGame.FPS_SLOWLY_RATE = 0;
				for (int i = 0; i < CGame.objList.length; i++) {
					if (CGame.objList[i] != null
							&& CGame.objList[i] instanceof XActiveOBJ) {
						XActiveOBJ temp = (XActiveOBJ) CGame.objList[i];
					}
				}
			}
		}
		super.doDie();
	}
}
