/*
 * Recycles Pooled objects through one static pool shared by all callers: acquire reuses the oldest
 * released item or makes a new one. The acquireNamed variants reset name and enabled flag before
 * handing an item out.
 */
package com.belmerex.asset;

import java.util.Vector;

public class Pooled {

	private static final String EMPTY = "";
	
	protected String name;
	protected boolean enabled;
	
	protected static Vector<Pooled> pool = new Vector<Pooled>();
	
	protected Pooled(){
		enabled = false;
		name = EMPTY;
	}

	public String getName(){
		return name;
	}

	public boolean isEnabled(){
		return enabled;
	}

	public void setEnabled(boolean flag){
		enabled = flag;
	}
	
	public void setName(String nameValue){
		name = nameValue;
	}
	
	public static Pooled acquire(){
		Pooled acquired = null;
		// Locking the pool makes the empty check and the removal one atomic step.
		synchronized (pool) {
			if (!pool.isEmpty()){
				acquired = pool.elementAt(0);
				pool.removeElementAt(0);
			} else {
				acquired = new Pooled();
			}
		}
		return acquired;
	}
	
	public static Pooled acquireUnnamed(boolean enableFlag){
		return acquireNamed(enableFlag, EMPTY);
	}
	
	public static Pooled acquireNamed(boolean enableFlag, String nameValue){
		Pooled acquired = acquire();
		acquired.setEnabled(enableFlag);
		acquired.setName(nameValue);
		return acquired;
	}
	
	public static void release(Pooled item){
		synchronized (pool) {
			// Skips an item already pooled, so releasing it twice cannot hand it to two callers.
			if (!pool.contains(item)){
				pool.addElement(item);
			}
		}
	}
	
}
