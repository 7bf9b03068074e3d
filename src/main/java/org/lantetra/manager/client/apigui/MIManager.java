package org.lantetra.manager.client.apigui;

/**
 * The client's colour config for the toolkit, which MIButton's argument-free colour setters read.
 */
public class MIManager {

	public static MIManager configClientManager = new MIManager();

	private final Access access = new Access();

	public Access getAccess() {
		return access;
	}

	public static class Access {
		private final Configs configs = new Configs();

		public Configs getConfigs() {
			return configs;
		}
	}

	/**
	 * Button colours: text, disabled text, hovered text and the rectangle behind.
	 */
	public static class Configs {
		public int color = 14737632;
		public int colorDisable = -6250336;
		public int colorHover = 16777120;
		public int colorRect;
	}
}
