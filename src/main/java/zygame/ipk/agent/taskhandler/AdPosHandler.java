/*
 * A position is open only when its online value is exactly "true".
 */
package zygame.ipk.agent.taskhandler;

public class AdPosHandler {

	public static boolean isOpen(String key) {
		return "true".equals(OnlineTaskHandler.getOnlineString(key));
	}
}
