/*
 * An invisible logic object whose kind is fixed by the constructor. A T_SCRIPT object's action()
 * returns false once scanScript() reports true. A T_TRAILER_CAMERA object becomes CGame's current
 * trailer camera when it is active or when the hero's position enters its activation box. It then
 * stops hero 0 and resets key input.
 */
package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class XSystemObject extends XObject
{
    public final static byte T_SCRIPT = 0;
    public final static byte T_TRAILER_CAMERA = 1;
    public int type = T_SCRIPT;
    /**
     * When true, the camera takes over without testing the activation box.
     */
    public boolean active = false;

    public void initProperty()
    {}

    public void setAction()
    {}

    public XSystemObject(int type)
    {
        this.type = type;
    }

    public boolean action()
    {
        boolean result = true;

        if (type == T_SCRIPT)
        {
            if (scanScript())
                result = false;
        }
        if (type == T_TRAILER_CAMERA)
        {
            if (CGame.m_currentTrailerCamera != this)
            {
                XHero xhero = CGame.curHero;
                short[] activateBox = getActivateBox();
                // 没有激活， 仍然检查激活条件
                if (active
                    || Tools.isPointInRect(
                        xhero.baseInfo[8], xhero.baseInfo[9], activateBox[0],
                        activateBox[1], activateBox[2], activateBox[3]))
                {
                    if (CGame.m_currentTrailerCamera != null
                        && CGame.m_currentTrailerCamera != this)
                    {
                        // A takeover resets the previous camera's m_timelineIndex to -1 and marks
                        // this object FL_DIED.
                        CGame.m_currentTrailerCamera.m_timelineIndex = -1;
                        setFlag(FL_DIED);

                    }
                    CGame.m_currentTrailerIndex = CGame
                        .GetTrailerIDByCameraID(baseInfo[1]);
                    CGame.m_currentTrailerCameraActorID = baseInfo[1];
                    CGame.m_currentTrailerCamera = this;
                    CGame.m_currentTrailerFrame = -1;
                    // The loop bound of 1 stops only heros[0].
                    for (int i = 0; i < 1; i++)
                    {
                        if (CGame.heros[i].checkFlag(FL_DO_LOGIC))
                            CGame.heros[i].setState(ST_OBJ_STOP);
                    }
                    Key.InitKey();
                }
            }
        }
        return result;
    }

    /**
     * Only trailer cameras return save data (the default entry plus an empty array). Scripts
     * return null.
     */
    public byte[][] getSaveInfo()
    {
        if (type == T_TRAILER_CAMERA)
        {
            return new byte[][]
                {
                    SAVED_INFO_DEFAULT, new byte[0]
                };
        }
        return null;
    }

    public void getSaveInfo(DataOutputStream dos)
    {}

    public void parseSaveInfo(DataInputStream dis)
    {}
}
