/*
 * Holds knowledge and question type lists plus two add flags that read false when never set.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HelpSetEntity extends BaseEntity {

    public List<String> knowledge_types;
    public List<String> question_types;
    public boolean if_knowledge_add;
    public boolean if_question_add;
}
