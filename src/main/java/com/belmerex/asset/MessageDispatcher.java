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
    /**
     * Per code whose list dispatch is iterating, the adds and removes aimed at that list. They
     * are queued, so the loop never sees the list change.
     */
    private final Hashtable<Byte, LinkedList<MessageHandler>> pendingRemovals = new Hashtable<Byte, LinkedList<MessageHandler>>();
    private final Hashtable<Byte, LinkedList<MessageHandler>> pendingAdds = new Hashtable<Byte, LinkedList<MessageHandler>>();
    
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
        ArrayList<MessageHandler> handlers = handlersByType.get(key);
        
        if (handlers != null) {
            
            synchronized (handlers) {
                
                if (pendingRemovals.containsKey(key)) {
                    
                    // the list is being dispatched, so the
                    // removal is deferred until dispatch ends
                    
                    pendingRemovals.get(key).add(handler);
                    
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
        ArrayList<MessageHandler> handlers = handlersByType.get(key);
        
        if (handlers == null) {
            
            handlers = new ArrayList<MessageHandler>();                            
            ArrayList<MessageHandler> added = handlersByType.putIfAbsent(key, handlers);
            handlers = (added != null) ? added : handlers;
        }
        
        synchronized (handlers) {
            
            if (pendingAdds.containsKey(key)) {
                
                // the list is being dispatched, so the add
                // is queued in pendingAdds and applied
                // once dispatch ends
                
                pendingAdds.get(key).add(handler);                
                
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
        ArrayList<MessageHandler> handlers = handlersByType.get(key);
        
        if (handlers != null) {
            
            synchronized (handlers) {

                // queues for the code make adds and removes
                // made while handling get queued; they are
                // applied after all handlers have run, by the
                // outermost dispatch of the code
                
                boolean outermost = !pendingAdds.containsKey(key);
                if (outermost) {
                    pendingRemovals.put(key, new LinkedList<MessageHandler>());
                    pendingAdds.put(key, new LinkedList<MessageHandler>());
                }
                
                try {
                    for (MessageHandler handler : handlers) {

                        handler.handle(code, body);
                    }
                } finally {
                    if (outermost) {

                        for (MessageHandler handler : pendingRemovals.remove(key)) {
                        
                            handlers.remove(handler);
                        }

                        for (MessageHandler handler : pendingAdds.remove(key)) {
                        
                            handlers.add(handler);
                        }
                    }
                }
            }
        }
    }
}
