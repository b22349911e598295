package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melmerio.agent.R

/**
 * 楼盘详情页面的可组合单例函数
 * 包含UI组件中使用的可复用组件
 */
internal object `ComposableSingletons$LoupanDetailCpActivityKt` {
    /**
     * 确认按钮文本"我知道了"
     */
    internal val helpDialogConfirmText: @Composable (RowScope.() -> Unit) = {
        Text("我知道了")
    }

    /**
     * 帮助图标
     */
    internal val helpIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.mipmap.help),
            contentDescription = "帮助",
            modifier = Modifier
                .size(16.dp),
            tint = Color.Gray
        )
    }

    /**
     * 取消按钮文本
     */
    internal val cancelText: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    /**
     * 确认按钮文本"我知道了"
     */
    internal val gotItText: @Composable (RowScope.() -> Unit) = {
        Text("我知道了")
    }

    /**
     * 确认按钮，点击时不做任何处理
     */
    internal val gotItButton: @Composable (() -> Unit) = {
        // 空的忽略按钮处理逻辑
        TextButton(onClick = { }, content = gotItText)
    }
}
