package com.mivavio.obs.vr;

// Normally this would be auto-generated from assorted XML files within /res
public final class R {
	private R() {}

	public static final class string {
		private string() { };

		public static final int app_name = 0x7f0a0001;
	}
	public static final class layout {
		private layout() { };
		
		public static final int main = 0x7f070002;
	}
	public static final class drawable {
		private drawable() { };
		
		public static final int icon = 0x7f04001a;
	}
}
