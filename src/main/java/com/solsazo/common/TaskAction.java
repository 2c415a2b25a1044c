package com.solsazo.common;

/*Interface representing an action to be done on a different thread. Used for the CallbackThread class.*/
public interface TaskAction {
	/*The actual task to be performed on a different thread.*/
	void execute();
}
