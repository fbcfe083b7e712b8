package com.belmerex.asset;

/**
 * Base class for commands.  The defaults do nothing, return null results, <br>
 * always allow execution and report the command as undoable.  Subclasses <br>
 * override the methods they need.<br>
 */
public class Command {

	/**
	 * The default execute method in the Command class does nothing but return null. <br>
	 * @param keys the keys of the command context
	 * @return the result of this command
	 */
	public Object execute(Object[] keys) {
		return null;
	}

	/**
	 * The default undo method in the Command class does nothing but return null. <br>
	 * To be specific: the default undo is a <em>no operation</em>.<br>
	 * <br>
	 * @param keys the keys of the command context 
	 * @return the result of this undone command, or null.
	 */
	public Object undo(Object[] keys) {
		return null;
	}

	/**
	 * The default canExecute method in the Command class returns true, which is to say <br>
	 * the command is always capable of execution.<br>
	 * <br>
	 * @param keys the keys of the command context 
	 * @return the result of canExecute
	 */
	public boolean canExecute(Object[] keys) {
		return true;
	}

	/**
	 * The default getResult method in the Command class returns null. <br>
	 * Subclasses may override this to return the current command result, if any.<br>
	 * <br>
	 * @return the result of this command
	 */
	public Object getResult() {
		return null;
	}

	/**
	 * The default getUndoResult method in the Command class returns null. <br>
	 * Subclasses may override this to return the current command undo result, if any.<br>
	 * <br>
	 * @return the undo result of this command
	 */
	public Object getUndoResult() {
		return null;
	}

	/**
	 * The default isUndoable method in the Command class returns true. <br>
	 * <br>
	 * @see #undo
	 * @return whether this command can be undone
	 */
	public boolean isUndoable() {
		return true;
	}

}
