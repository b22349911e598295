package com.melmerio.agent.entity;

/**
 * One row of a repayment table. The period number is an int, while the money amounts are kept as
 * preformatted strings.
 */
public class ComputeItemParam {
    public int qishu;//期数
    public String lixi;//利息
    public String benjin;//本金
    public String yuegong;//月供
}
