/*
 * Wraps the list of FollowComment entries found under the key comments.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class FollowCommentDetail extends BaseEntity {

    public List<FollowComment> comments;
}
