/*
 * Keeps one camera in static fields that either follows an object inside a lock box or glides to a
 * scripted point, clamped to the map by setCameraXY. XCamera instances are zones placed in the
 * level: doStop builds the lock box from a zone when the followed object stands in it, and doMove
 * falls back to the default box once the object leaves. updateCamera is the per-frame step.
 * initCamera must run first, since it allocates the arrays that setCameraDefaultBox and
 * setCameraXY write into. setCamera must set a lock box before an object is followed.
 */
package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class XCamera extends XObject {
	public static final int CF_1 = 10;

	public static final int CF_2 = 5;

	public static final int PRO_ACTIVE_VARIABLE = 25;

	public static final int PRO_CAMERA_ADJUST_X = 27;

	public static final int PRO_CAMERA_ADJUST_Y = 28;

	public static final int PRO_CLOSE_VARIABLE = 26;

	public static final int PRO_LENGTH = 29;

	private static short autoMove_dstX = -1;

	private static short autoMove_dstY = -1;

	private static short autoMove_oldX = -1;

	private static short autoMove_oldY = -1;

	private static short autoMove_speed = 0;

	public static int CAMERA_SPEED = 10;

	/**
	 * The visible rectangle as left, top, right, bottom; setCameraXY rewrites it after every move.
	 */
	public static short[] camera_box;

	private static short camera_h;

	/**
	 * Bounds the follow target in updateCamera, with the same corner layout as camera_box.
	 */
	private static short[] camera_lock_box;

	private static short camera_w;

	private static short camera_x;

	private static short camera_y;

	private static XCamera cur_camera;

	private static short[] default_box;

	private static boolean isInAutoMove;

	private static XObject objScriptAutoMove;

	private static XObject obj_followed;

	public byte[] lock_info;

	public void getSaveInfo(DataOutputStream out) throws Exception {
		// A camera saved while in control is written with state 0, and the live object keeps that
		// state too.
		if (this.baseInfo[3] == ST_OBJ_MOVE) {
			this.baseInfo[3] = 0;
		}
		super.getSaveInfo(out);
	}

	public void parseSaveInfo(DataInputStream in) throws Exception {
		super.parseSaveInfo(in);
	}

	public static void initCamera(short x, short y, short w, short h) {
		camera_x = x;
		camera_y = y;
		camera_w = w;
		camera_h = h;
		camera_box = new short[4];
		camera_box[0] = camera_x;
		camera_box[1] = camera_y;
		camera_box[2] = (short) (camera_x + camera_w);
		camera_box[3] = (short) (camera_y + camera_h);
		default_box = new short[4];
		cur_camera = null;
	}

	public static void setCameraDefaultBox(int x, int y, int w, int h) {
		default_box[0] = (short) x;
		default_box[1] = (short) y;
		default_box[2] = (short) (x + w);
		default_box[3] = (short) (y + h);
	}

	public static void setCamera(XCamera cur, boolean force) {
		cur_camera = cur;
		short[] box;
		byte[] flag;
		if (cur_camera == null) {
			box = default_box;
			flag = new byte[] { 1, 1, 1, 1 };
		} else {
			// lock_info holds left, right, up, down, so flag[2] picks the top edge and flag[1] the
			// right. A flag of 1 takes that edge from this camera's activate box; any other value
			// takes it from the default box.
			box = cur_camera.getActivateBox();
			flag = cur_camera.lock_info;
		}
		short x0, y0, x1, y1;
		if (flag[0] == 1) {
			x0 = box[0];
		} else {
			x0 = default_box[0];
		}
		if (flag[2] == 1) {
			y0 = box[1];
		} else {
			y0 = default_box[1];
		}
		if (flag[1] == 1) {
			x1 = box[2];
		} else {
			x1 = default_box[2];
		}
		if (flag[3] == 1) {
			y1 = box[3];
		} else {
			y1 = default_box[3];
		}
		if (cur_camera != null) {
			// The adjustments widen the box on both sides. For example, edges 100 and 500 with an
			// X adjustment of 20 become 80 and 520.
			x0 -= cur_camera.property[PRO_CAMERA_ADJUST_X];
			y0 -= cur_camera.property[PRO_CAMERA_ADJUST_Y];
			x1 += cur_camera.property[PRO_CAMERA_ADJUST_X];
			y1 += cur_camera.property[PRO_CAMERA_ADJUST_Y];
		}
		setCameraLockBox(new short[] { x0, y0, x1, y1 }, force);
	}

	public static void setCameraAutoMove(XObject scriptObj, short dstX,
			short dstY, short moveSpeed) {
		isInAutoMove = true;
		objScriptAutoMove = scriptObj;
		// Stored as a top-left position, so the given point ends up centred on screen.
		autoMove_dstX = (short) (dstX - dConfig.S_WIDTH_HALF);
		autoMove_dstY = (short) (dstY - dConfig.S_HEIGHT_HALF);
		autoMove_oldX = -1;
		autoMove_oldY = -1;
		autoMove_speed = moveSpeed;
	}

	public static boolean cameraAutoMove() {
		boolean ret = true;
		if (isInAutoMove) {
			ret = false;
			int newCX = camera_x;
			int newCY = camera_y;
			// A position equal to the last recorded one means the previous step was undone by the
			// map clamp, so the move ends there. The -1 start values never match, because
			// setCameraXY keeps the camera at 0 or above.
			if (newCX == autoMove_oldX && newCY == autoMove_oldY) {
				ret = true;
			} else {
				int dis = Tools.getDistance(autoMove_dstX - newCX, autoMove_dstY
						- newCY);
				if (dis < autoMove_speed) {
					ret = true;
					newCX = autoMove_dstX;
					newCY = autoMove_dstY;
				} else {
					autoMove_oldX = (short) newCX;
					autoMove_oldY = (short) newCY;
					int angle = Tools.arcTan(autoMove_dstX - newCX,
							-(autoMove_dstY - newCY));
					int deltaX = Tools.lenCos(autoMove_speed, angle);
					int deltaY = -Tools.lenSin(autoMove_speed, angle);
					newCX += deltaX;
					newCY += deltaY;
				}
			}
			setCameraXY((short) newCX, (short) newCY);
			if (ret) {
				objScriptAutoMove.isInScriptRunning = false;
				autoMove_dstX = -1;
				autoMove_dstY = -1;
				// The scripted speed remains the follow speed after the move ends.
				CAMERA_SPEED = autoMove_speed;
				autoMove_speed = 0;
				objScriptAutoMove = null;
				isInAutoMove = false;
			}
		}
		return ret;
	}

	public static boolean updateCamera(boolean force) {
		boolean ret = true;
		// With no followed object and no scripted move, cameraAutoMove does nothing and returns
		// true.
		if (obj_followed == null || isInAutoMove) {
			ret = cameraAutoMove();
		} else {
			int dstX;
			int dstY;
			int newCX;
			int newCY;
			newCX = dstX = camera_x;
			newCY = dstY = camera_y;
			int midPointX = 0, midPointY = 0;
			if (obj_followed != null) {
				midPointX = obj_followed.baseInfo[8];
				midPointY = obj_followed.baseInfo[9];
			}
			if (obj_followed != null) {
				switch (obj_followed.baseInfo[15]) {
				case 0:
					// Each listed value centres the followed point. camera_w / 10 * 5 rounds down
					// to a multiple of 5, so a width of 245 gives 120 instead of 122. Any other
					// value keeps the current position as the target.
					dstX = midPointX - camera_w / 10 * 5;
					dstY = midPointY - camera_h / 2;
					break;
				case 1:
					dstX = midPointX - camera_w / 10 * 5;
					dstY = midPointY - camera_h / 2;
					break;
				case 2:
					dstY = midPointY - camera_h / 10 * 5;
					dstX = midPointX - camera_w / 2;
					break;
				case 3:
					dstY = midPointY - camera_h / 10 * 5;
					dstX = midPointX - camera_w / 2;
					break;
				}
			}
			int box_x = camera_lock_box[0];
			int box_y = camera_lock_box[1];
			int box_w = camera_lock_box[2] - camera_lock_box[0];
			int box_h = camera_lock_box[3] - camera_lock_box[1];
			// A lock box no wider than the view centres the camera on it; otherwise the target is
			// clamped inside. For example, box 0..1000, view 240 and point 50 give -70, which is
			// clamped to 0.
			if (box_w <= camera_w) {
				dstX = box_x + box_w / 2 - camera_w / 2;
			} else {
				if (dstX < box_x) {
					dstX = box_x;
				} else if (dstX + camera_w > box_x + box_w) {
					dstX = box_x + box_w - camera_w;
				}
			}
			if (box_h <= camera_h) {
				dstY = box_y + box_h / 2 - camera_h / 2;
			} else {
				if (dstY < box_y) {
					dstY = box_y;
				} else if (dstY + camera_h > box_y + box_h) {
					dstY = box_y + box_h - camera_h;
				}
			}
			// Stepping moves at most CAMERA_SPEED per axis per call without overshooting. With
			// force the camera jumps straight to the target.
			if (force == false) {
				if (newCX > dstX) {
					newCX -= CAMERA_SPEED;
					if (newCX < dstX) {
						newCX = dstX;
					}
				} else if (newCX < dstX) {
					newCX += CAMERA_SPEED;
					if (newCX > dstX) {
						newCX = dstX;
					}
				}
				if (newCY > dstY) {
					newCY -= CAMERA_SPEED;
					if (newCY < dstY) {
						newCY = dstY;
					}
				} else if (newCY < dstY) {
					newCY += CAMERA_SPEED;
					if (newCY > dstY) {
						newCY = dstY;
					}
				}
			} else {
				newCX = dstX;
				newCY = dstY;
			}
			setCameraXY((short) newCX, (short) newCY);
			// Returns false while the camera still lags the target, so callers can repeat until it
			// returns true.
			if (newCX != dstX || newCY != dstY) {
				ret = false;
			}
		}
		return ret;
	}

	public static void setCameraXY(short x, short y) {
		camera_x = x;
		camera_y = y;
		if (camera_x < 0) {
			camera_x = 0;
		}
		if (camera_y < 0) {
			camera_y = 0;
		}
		// The upper clamp runs after the lower one, so on a map narrower than the view the
		// position ends negative.
		if (camera_x > (short) (Map.getMapWidth() - camera_w)) {
			camera_x = (short) (Map.getMapWidth() - camera_w);
		}
		if (camera_y > (short) (Map.getMapHeight() - camera_h)) {
			camera_y = (short) (Map.getMapHeight() - camera_h);
		}
		camera_box[0] = camera_x;
		camera_box[1] = camera_y;
		camera_box[2] = (short) (camera_x + camera_w);
		camera_box[3] = (short) (camera_y + camera_h);
	}

	public static int getCameraX() {
		return camera_x;
	}

	public static int getCameraY() {
		return camera_y;
	}

	public static short[] getCameraBox() {
		return camera_box;
	}

	public static boolean setCameraFollowBy(XObject followed, boolean force) {
		boolean ret = true;
		if (followed != obj_followed) {
			obj_followed = followed;
		}
		// The active zone checks at once whether the new target has left it.
		if (cur_camera != null) {
			cur_camera.doMove();
		}
		// Only a forced call snaps the camera and returns true; otherwise the camera reaches the
		// target over later updateCamera calls.
		if (force) {
			updateCamera(true);
		} else {
			ret = false;
		}
		return ret;
	}

	private static boolean setCameraLockBox(short[] box, boolean isForce) {
		boolean ret = true;
		camera_lock_box = box;
		if (isForce) {
			updateCamera(true);
		} else {
			ret = false;
		}
		return ret;
	}

	public void initProperty() {
		// The two variable indexes select CGame.systemVariables entries set to 1 when the zone
		// takes over and when it releases; a negative index disables each.
		this.property = new int[PRO_LENGTH];
		this.property[PRO_ACTIVE_VARIABLE] = this.baseInfo[dActorClass.Index_Param_CAMERA_VARIABLE_CREATIVE];
		this.property[PRO_CLOSE_VARIABLE] = this.baseInfo[dActorClass.Index_Param_CAMERA_VARIABLE_CLOSE];
		this.property[PRO_CAMERA_ADJUST_X] = this.baseInfo[dActorClass.Index_Param_CAMERA_VARIABLE_PIAN_YI_X];
		this.property[PRO_CAMERA_ADJUST_Y] = this.baseInfo[dActorClass.Index_Param_CAMERA_VARIABLE_PIAN_YI_Y];
		this.lock_info = new byte[4];
		this.lock_info[0] = (byte) this.baseInfo[dActorClass.Index_Param_CAMERA_LOCK_LEFT];
		this.lock_info[1] = (byte) this.baseInfo[dActorClass.Index_Param_CAMERA_LOCK_RIGHT];
		this.lock_info[2] = (byte) this.baseInfo[dActorClass.Index_Param_CAMERA_LOCK_UP];
		this.lock_info[3] = (byte) this.baseInfo[dActorClass.Index_Param_CAMERA_LOCK_DOWN];
	}

	public void setAction() {
	}

	public void setState(short state) {
		this.prev_state = this.baseInfo[3];
		this.baseInfo[3] = state;
		this.logicRunTime = 0;
		this.attackHit = true;
		this.setAction();
		// Dying moves the object to layer 0. When havePlayWinScript is set, it also sets
		// PlayerWinDelay to 50 and the slow-down rate to 10.
		if (state == ST_OBJ_DIE) {
			this.setLayer((short) 0);
			if (havePlayWinScript) {
				PlayerWinDelay = 50;
				CGame.FPS_SLOWLY_RATE = 10;
			}
		}
		this.cutInState = state;
		this.cutOutState = this.prev_state;
	}

	public void doStop() {
		// Requiring no current camera lets only one zone hold the lock box at a time.
		if (obj_followed != null && cur_camera == null
				&& this.isInActiveArea(obj_followed)) {
			setCamera(this, false);
			this.setState(ST_OBJ_MOVE);
			if (this.property[PRO_ACTIVE_VARIABLE] > -1) {
				CGame.systemVariables[this.property[PRO_ACTIVE_VARIABLE]] = 1;
			}
		}
	}

	public void doMove() {
		if (obj_followed != null) {
			short[] activateBox = this.getActivateBox();
			if (!Tools.isPointInRect(obj_followed.baseInfo[8],
					obj_followed.baseInfo[9], activateBox[0], activateBox[1], activateBox[2], activateBox[3])) {
				// Releasing falls back to the default box, with all four edges taken from it.
				this.cancelCameraCtrl();
				this.setState(ST_OBJ_STOP);
			}
		}
	}

	public void doWait() {
		this.cancelCameraCtrl();
		this.setState((short) 10);
	}

	public void cancelCameraCtrl() {
		setCamera(null, false);
		if (this.property[PRO_CLOSE_VARIABLE] > -1) {
			CGame.systemVariables[this.property[PRO_CLOSE_VARIABLE]] = 1;
		}
	}
}
