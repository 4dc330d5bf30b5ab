/*
 * Process-wide holder for a list of strings, created through a nested holder class when
 * getInstance first touches it. copyList hands out a copy, so callers cannot change the shared
 * list through it. hasItems is false for a null or empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class StringHistory {
	
	public ArrayList<String> list = null;
	
	/**
	 * Used by the holder; the byte argument is ignored and construction goes to the no-argument
	 * constructor.
	 */
	public StringHistory(byte ignored) {
		this();
	}
	
	public StringHistory() {
		this.list = new ArrayList<>();
	}
	
	public static StringHistory getInstance() {
		return StringHistory.HistoryHolder.getInstance();
	}
	
	public final ArrayList<String> copyList() {
		
		return new ArrayList<>(this.list);
	}
	
	public final boolean hasItems() {
		ArrayList<String> temp = this.list;
		return temp != null && temp.size() != 0;
	}
	
	public static final class HistoryHolder {

		public static StringHistory instance = new StringHistory((byte) 0);

		public static StringHistory getInstance() {
			return instance;
		}
	}

}
