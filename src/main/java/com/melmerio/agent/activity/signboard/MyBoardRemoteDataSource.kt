/*
 * Declares the single suspend call that fetches board content for a chosen period.
 */
package com.melmerio.agent.activity.signboard

interface MyBoardRemoteDataSource {
    suspend fun getBoardData(period: BoardPeriod): MyBoardUiState
}
