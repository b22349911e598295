package com.melmerio.agent.widget;

/**
 * The base activities declare a field of this type but never create or use one (their progress
 * dialog is a LoadingDialog).
 */
public class CustomProgressDialog {
}
