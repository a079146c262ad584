/*
 * Acts as a cross-process lock by binding a named local server socket; while one holder keeps the
 * name bound, other binds fail.
 */
package com.baidu.mtjstatsdk;

import android.net.LocalServerSocket;

import java.io.IOException;

import app.strings2.StringDecoder.StringTable;

public final class SingleInstanceLock {
    private LocalServerSocket serverSocket;

    /**
     * Returns false both when another holder owns the name and when this object already holds it.
     */
    public synchronized boolean tryLock() {
        if (serverSocket == null) {
            try {
                serverSocket = new LocalServerSocket(StringTable.lockSocketName());
                return true;
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    public synchronized void unlock() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
                serverSocket = null;
            } catch (IOException ignored) {
            }
        }
    }
}
