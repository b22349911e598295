/*
 * Passes each period request straight to the injected remote data source, with no caching or
 * changes to the result.
 */
package com.melmerio.agent.activity.signboard

class MyBoardRepository(
    private val remoteDataSource: MyBoardRemoteDataSource
) {
    suspend fun getBoardData(period: BoardPeriod): MyBoardUiState {
        return remoteDataSource.getBoardData(period)
    }
}
