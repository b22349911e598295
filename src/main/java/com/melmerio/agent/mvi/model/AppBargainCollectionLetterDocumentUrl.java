/*
 * Carries a single document URL string on top of BaseEntity.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

public class AppBargainCollectionLetterDocumentUrl extends BaseEntity {

    public String url;
}
