/*
 * Contract for a platform: run JSON commands, initialise, and tear down.
 */
package org.welvavan;

public interface PlatformInterface {

	/** 执行传来的功能码 */
	void doFunction(String jsonMessage);

	/** 初始化 */
	void initSDK();

	/** 摧毁 */
	void destroy();
}
