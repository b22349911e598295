package com.melmerio.agent.db;

import androidx.core.content.FileProvider;

/**
 * description：本地文件FileProvider，用于和其他应用共享文件。
 */
public class MyProvider1 extends FileProvider {

}
