package com.belmerex.asset;

import com.belmerex.util.StringUtil;

import java.util.ArrayList;

/**
 * Maintains a history of command inputs. Used to navigate through
 * previous commands and detect repeated commands.
 */
public class InputHistory {
	
	/** The actual list of commands */
	private ArrayList <String> history;
	
	/** Counts the number of times a command has been repeated. */
	private int repeatCount;
	/**
	 * Ranges from 0 to history.size(). addEntry sets it one past the last entry, so the first
	 * backward navigate returns the newest entry.
	 */
	private int cursor; 
	
	/** The last command entered by the user. */
	private String lastInput;
	
	/** The maximum number of times a command can be repeated. */
	private int repeatLimit = DEFAULT_REPEAT_LIMIT;
	
	private static final int DEFAULT_REPEAT_LIMIT = 5;
	
	/**
	 * Ctor
	 */
	public InputHistory(){
		history = new ArrayList <String> ();
		reset();
	}
	
	public void addEntry(String entry){
		history.add(entry);
		cursor = history.size();
		lastInput = entry;
	}
	
	public void reset(){
		cursor = 0;
		lastInput = "";
		repeatCount = 0;
		history.clear();
	}
	
	/**
	 * Counts consecutive calls matching lastInput. With a limit of 5, the sixth repeat returns
	 * true. The input is not recorded here; that happens in addEntry.
	 */
	public boolean isRepeatLimitExceeded(String input){
		boolean exceeded = false;
		if(StringUtil.equal(input, lastInput)){
			repeatCount++;
			if(repeatCount > repeatLimit){
				exceeded = true;
			}
		}else{
			repeatCount = 0;
		}
		return exceeded;
	}
	
	/**
	 * Forward movement stops at the last entry. Returns "" while the history is empty.
	 */
	public String navigate(boolean decrement){
		if(decrement){
			if(cursor > 0){
				cursor--;
			}
		} else{
			if(cursor < history.size() -1){
				cursor++;
			}
		} 
		String result = "";
		
		if(cursor >= 0 && cursor < history.size()){
			result = history.get(cursor);
		}
		return result;
	}	

}
