/* Stand-in for China Telecom's payment SDK: the exit confirmation listener. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
