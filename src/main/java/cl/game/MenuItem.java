/*
 * Models a touch menu button: an image centred on a set position, hit-tested against a rectangle
 * built from its stored width and height. It is drawn with one of three images, chosen by its
 * lock, selection and touch state. A press inside the rectangle marks the item touched and starts
 * its optional effect. A later release clears that mark and reports whether the point ended
 * inside, so a release only counts after a press. Static helpers run these checks over arrays,
 * testing from the last element down and painting from the first up.
 */
package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuItem
{
	public Image imgNormal = null, imgSelected = null;
	private Image imgLock = null;
	private int posX = 0, posY = 0;
	// x,y,width,height;
	private short[] rect = new short[4];
	/**
	 * Set by a successful press and cleared by any release call; release returns false unless this
	 * was set.
	 */
	private boolean isTouchOn = false;
	private boolean isSelected = false;
	private boolean isLock = false;
	private CLEffect pressEffect = null;
/**
 * When true, the idle image is drawn scaled by CGame.scaleDitu.
 */
public	boolean isScale=false;
	public void setVisible(boolean visible)
	{
		
	}
	/**
	 * Crops both images from their sheets; the normal crop also sets the hit size, and the lock
	 * image defaults to the selected one.
	 */
	static MenuItem initImg(Image normal, int x, int y, int w, int h,
			Image select, int x1, int y1, int w1, int h1)
	{
		MenuItem item = new MenuItem();
		item.imgNormal = Image.createImage(normal, x, y, w, h, 0);
		item.rect = new short[] { (short) x, (short) y, (short) w, (short) h };
		item.imgSelected = Image.createImage(select, x1, y1, w1, h1, 0);
		item.imgLock = item.imgSelected;
		return item;
	}
	
	static MenuItem initWithImg(Image normal,Image select)
	{
		MenuItem item = new MenuItem();
		item.imgNormal=normal;
		item.rect=new short[4];
		// Hit size comes from the normal image; the size of select is not checked.
		item.rect[2]=(short) normal.getWidth();
		item.rect[3]=(short) normal.getHeight();
		item.imgSelected=select;
		item.imgLock = select;
		return item;
	}
	static MenuItem initWithImg(Image normal,Image select,Image lock)
	{
		MenuItem item = new MenuItem();
		item.imgNormal=normal;
		item.rect=new short[4];
		item.rect[2]=(short) normal.getWidth();
		item.rect[3]=(short) normal.getHeight();
		item.imgSelected=select;
		item.imgLock = lock;
		return item;
	}
	
	static MenuItem initWithImg(Image normal, int x, int y, int w, int h,
			Image select, int x1, int y1, int w1, int h1)
	{
		MenuItem item = new MenuItem();
		item.imgNormal = Image.createImage(normal, x, y, w, h, 0);
		item.rect = new short[] { (short) x, (short) y, (short) w, (short) h };
		item.imgSelected = Image.createImage(select, x1, y1, w1, h1, 0);
		item.imgLock = item.imgSelected;
		return item;
	}

	/**
	 * Same top-left corner as the full rect but half the width and height, so only the upper-left
	 * quarter is hit. Example: posX 100, posY 50, size 40x20 gives {80,40,20,10} instead of
	 * {80,40,40,20}. The flag's value is not read.
	 */
	public short[] getPointRect(boolean quarterArea)
	{
		short[] temprect = { (short) (posX - rect[2] / 2),
				(short) (posY - rect[3] / 2), (short) (rect[2] / 2),
				(short) (rect[3] / 2) };
		return temprect;
	}

	public short[] getPointRect()
	{
		short[] temprect = { (short) (posX - rect[2] / 2),
				(short) (posY - rect[3] / 2), rect[2], rect[3] };
		return temprect;
	}

	private void setIsTouch(boolean touch)
	{
		isTouchOn = touch;
	}

	public void setSelected(boolean select)
	{
		isSelected = select;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setLock(boolean lock)
	{
		isLock = lock;
	}

	public boolean isLock()
	{
		return isLock;
	}

	public void setLockImg(Image lock, int x, int y, int w, int h)
	{
		imgLock = Image.createImage(lock, x, y, w, h, 0);
	}

	public void setLockImg(Image lock)
	{
		imgLock = lock;
	}

	public void setPosition(int x, int y)
	{
		posX = x;
		posY = y;
	}

	public void setEffect(CLEffect effect)
	{
		pressEffect = effect;
	}

	public int getX()
	{
		return posX;
	}

	public int getY()
	{
		return posY;
	}

	/**
	 * Locked items never start a touch; the touch flags of other items are left unchanged.
	 */
	public boolean pointPressed(int x, int y)
	{
		if (isLock)
		{
			return false;
		}
		if (Tools.isPointInRect_XYWH(x, y, getPointRect()))
		{
			setIsTouch(true);
			if (pressEffect != null)
				pressEffect.setActStart();
			return true;
		}
		return false;
	}

	public boolean pointPressed(int x, int y, boolean quarterArea)
	{
		if (isLock)
		{
			return false;
		}
		if (Tools.isPointInRect_XYWH(x, y, getPointRect(true)))
		{
			setIsTouch(true);
			if (pressEffect != null)
				pressEffect.setActStart();
			return true;
		}
		return false;
	}

	/**
	 * The touch flag is cleared even when the point is outside, so sliding off before release
	 * cancels the click.
	 */
	public boolean pointRelease(int x, int y, boolean quarterArea)
	{
		if (!isTouchOn)
		{
			return false;
		}
		boolean isInArea = Tools.isPointInRect_XYWH(x, y, getPointRect(true));

		setIsTouch(false);

		return isInArea;
	}

	public boolean pointRelease(int x, int y)
	{
		if (!isTouchOn)
		{
			return false;
		}
		boolean isInArea = Tools.isPointInRect_XYWH(x, y, getPointRect());

		setIsTouch(false);

		return isInArea;
	}

	/**
	 * Touched and selected together show the normal image, and exactly one of the two shows the
	 * selected image. Neither shows the normal image, scaled if isScale is set.
	 */
	public void paint(Graphics g)
	{
		if (isLock)
		{
			g.drawImage(imgLock, posX, posY, Graphics.HCENTER
					| Graphics.VCENTER);
		} else if (isSelected && isTouchOn)
		{
			g.drawImage(imgNormal, posX, posY, Graphics.HCENTER
					| Graphics.VCENTER);
		} else if ((!isTouchOn) && (!isSelected))
		{
			
			if(isScale){
				// too small a scale draws nothing
				if(!(CGame.scaleDitu<=0.1f))
				{
					// A new scaled image is built on every paint call.
					Image newImg=CGame.createScaleImage(imgNormal, CGame.scaleDitu);
					g.drawImage(newImg, posX, posY, Graphics.HCENTER
							| Graphics.VCENTER);
				}
			}else{
				g.drawImage(imgNormal, posX, posY, Graphics.HCENTER
						| Graphics.VCENTER);
			}
			
		} else
		{
			g.drawImage(imgSelected, posX, posY, Graphics.HCENTER
					| Graphics.VCENTER);
		}
		// The effect is advanced once per paint, so its timing follows the frame rate.
		if (pressEffect != null)
		{
			pressEffect.paintEffect(g, posX, posY);
			pressEffect.logic();
		}
	}

	public void paint(Graphics g,boolean bottomRight)
	{
		if (isLock)
		{
			// Anchor 40 is Graphics.BOTTOM | Graphics.RIGHT, so posX,posY is the image's
			// bottom-right corner; no scaling is applied here.
			g.drawImage(imgLock, posX, posY,40);
		} else if (isSelected && isTouchOn)
		{
			g.drawImage(imgNormal, posX, posY,40
					);
		} else if ((!isTouchOn) && (!isSelected))
		{
			g.drawImage(imgNormal, posX, posY,40);
		} else
		{
			g.drawImage(imgSelected, posX, posY,40);
		}
		if (pressEffect != null)
		{
			pressEffect.paintEffect(g, posX, posY);
			pressEffect.logic();
		}
	}
	public boolean pointRelease(int x, int y, boolean topHalf, boolean fullWidth)
	{
		if (!isTouchOn)
		{
			return false;
		}
		boolean isInArea = Tools.isPointInRect_XYWH(x, y, getPointRect(true, true));

		setIsTouch(false);

		return isInArea;
	}

	/**
	 * Full width but top half only; with the example above this gives {80,40,40,10}. Neither
	 * flag's value is read.
	 */
	public short[] getPointRect(boolean topHalf, boolean fullWidth)
	{
		short[] temprect = { (short) (posX - rect[2] / 2),
				(short) (posY - rect[3] / 2), rect[2],
				(short) (rect[3] / 2) };
		return temprect;
	}

	public boolean pointPressed(int x, int y, boolean topHalf, boolean fullWidth)
	{
		if (isLock)
		{
			return false;
		}
		if (Tools.isPointInRect_XYWH(x, y, getPointRect(true, true)))
		{
			setIsTouch(true);
			if (pressEffect != null)
				pressEffect.setActStart();
			return true;
		}
		return false;
	}

	/**
	 * After this call rect is null, so a hit test on this item would throw.
	 */
	public void destroy()
	{
		imgNormal = null;
		imgSelected = null;
		imgLock = null;
		rect = null;
		if (pressEffect != null)
		{
			pressEffect.destroy();
			pressEffect = null;
		}
	}

	/**
	 * Walks from the last index down, so later items, which are painted on top, win overlaps.
	 * Returns -1 if nothing is hit or every slot is null.
	 */
	public static int pointPressed(MenuItem[] items, int x, int y)
	{
		for (int i = items.length - 1; i >= 0; i--)
		{
			if (items[i] == null)
			{
				continue;
			}
			if (items[i].pointPressed(x, y))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Stops at the first item released inside; items at lower indices are not visited and keep
	 * their touch flag.
	 */
	public static int pointReleased(MenuItem[] items, int x, int y)
	{
		for (int i = items.length - 1; i >= 0; i--)
		{
			if (items[i] == null)
			{
				continue;
			}
			if (items[i].pointRelease(x, y))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * quarterArea only selects the quarter-area overload; its value is passed on but not read.
	 */
	public static int pointPressed(MenuItem[] items, int x, int y, boolean quarterArea)
	{
		for (int i = items.length - 1; i >= 0; i--)
		{
			if (items[i] == null)
			{
				continue;
			}
			if (items[i].pointPressed(x, y, quarterArea))
			{
				return i;
			}
		}
		return -1;
	}

	public static int pointReleased(MenuItem[] items, int x, int y,
			boolean quarterArea)
	{
		for (int i = items.length - 1; i >= 0; i--)
		{
			if (items[i] == null)
			{
				continue;
			}
			if (items[i].pointRelease(x, y, quarterArea))
			{
				return i;
			}
		}
		return -1;
	}

	public static void paint(Graphics g, MenuItem[] items)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == null)
			{
				continue;
			}
			items[i].paint(g);
		}
	}

	/**
	 * Nulls each slot after destroying it, so the other array helpers skip it afterwards.
	 */
	public static void Release(MenuItem[] items)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] != null)
			{
				items[i].destroy();
				items[i] = null;
			}
		}
	}
}
