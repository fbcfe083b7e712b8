package com.belmerex.asset;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * Routes messages to the handlers registered for each message code.
 */

public class MessageDispatcher {
 
    /**
     * One list per code, created on the first add and kept even after it empties.
     */
    private final Hashtable<Byte, ArrayList<MessageHandler>> handlersByType = new Hashtable<Byte, ArrayList<MessageHandler>>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final LinkedList<MessageHandler> pendingRemovals = new LinkedList<MessageHandler>();
    private final LinkedList<MessageHandler> pendingAdds = new LinkedList<MessageHandler>();
    /**
     * The list dispatch is iterating, or null. Adds and removes aimed at it are queued, so the
     * loop never sees the list change.
     */
    private ArrayList<MessageHandler> activeList;
    
    @Override
    protected void finalize() throws Throwable {

        handlersByType.clear();
        
        super.finalize();
    }

    /**
     * getRegisteredTypes must return the same codes as at subscribe, or the handler stays under
     * any codes left out.
     */
    public void unsubscribe(MessageHandler handler) {
        
        byte[] types = handler.getRegisteredTypes();
        
        for (byte type : types) {
            
            removeHandler(handler, type);
        }
    }
    
    public void removeHandler(MessageHandler handler, byte code) {

        Byte key = new Byte(code);
        ArrayList<MessageHandler> handlers = null;
        handlers = handlersByType.get(key);
        
        if (handlers != null) {
            
            synchronized (handlers) {
                
                if (handlers == activeList) {
                    
                    // the list is being dispatched, so the
                    // removal is deferred until dispatch ends
                    
                    pendingRemovals.add(handler);
                    
                } else {
                    
                    handlers.remove(handler);
                }                    
            }
        }
    }
   
    public void subscribe(MessageHandler handler) {
        
        byte[] types = handler.getRegisteredTypes();
        
        for (byte type : types) {
            
            addHandler(handler, type);
        }
    }
    
    public void addHandler(MessageHandler handler, byte code) {

        Byte key = new Byte(code);    
        ArrayList<MessageHandler> handlers = null;
        handlers = handlersByType.get(key);
        
        if (handlers == null) {
            
            handlers = new ArrayList<MessageHandler>();                            
            handlersByType.put(key, handlers);                
        }
        
        synchronized (handlers) {
            
            if (handlers == activeList) {
                
                // the list is being dispatched, so the add
                // is queued in pendingAdds and applied
                // once dispatch ends
                
                pendingAdds.add(handler);                
                
            } else {
                
                // A handler added twice is called twice, and each removal takes out one
                // occurrence.
                handlers.add(handler);
            }
        }
    }

    /**
     * Handlers run while holding the list's monitor. Java monitors are reentrant, so a handler on
     * the same thread can add or remove, and the change is queued. Removals are applied before
     * adds, so a handler removed and re-added during one dispatch stays registered.
     */
    protected void dispatch(byte code, String body) {

        Byte key = new Byte(code);
        ArrayList<MessageHandler> handlers = null;
        handlers = handlersByType.get(key);
        
        if (handlers != null) {
            
            synchronized (handlers) {

                // marking the list as active makes adds and
                // removes made while handling get queued; they
                // are applied after all handlers have run
                
                activeList = handlers;
                
                for (MessageHandler handler : handlers) {

                    handler.handle(code, body);
                }
                
                if (!pendingRemovals.isEmpty()) {

                    for (MessageHandler handler : pendingRemovals) {
                    
                        handlers.remove(handler);
                    }
                
                    pendingRemovals.clear();
                }
                
                if (!pendingAdds.isEmpty()) {

                    for (MessageHandler handler : pendingAdds) {
                    
                        handlers.add(handler);
                    }
                
                    pendingAdds.clear();
                }

                activeList = null;
            }
        }
    }
}
