package com.melmerio.agent.activity;

/**
 * Signing page of an electronic contract: loads the "url" extra under the "stitle" extra (see
 * TcActivity). The opener finishes itself when this page returns.
 */
public class TcActivity3 extends TcActivity {
}
