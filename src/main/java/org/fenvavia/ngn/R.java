package org.fenvavia.ngn;

/* Auto-generated class. Provides IDs for resources stored in "res/" folder */
public final class R {
	private R(){}

	public static final class drawable {
		public static final int icon = 0x7f080266;

		private drawable() {
		}
	}

	public static final class string {
		public static final int app_name = 0x7f120041;
		public static final int fenvavia_revision = 0x7f120067;

		private string() {
		}
	}
}
