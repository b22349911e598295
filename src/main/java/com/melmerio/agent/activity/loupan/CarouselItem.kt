package com.melmerio.agent.activity.loupan

import com.melmerio.agent.entity.NewHouseImage

/**
 * One picture of the community detail's media carousel: the image, its index within its category
 * and the category name (the shape ScrollToCategory and syncCategoryWithPage read).
 */
typealias CarouselItem = Triple<NewHouseImage, Int, String>
