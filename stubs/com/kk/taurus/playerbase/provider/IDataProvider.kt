// Stand-in for the PlayerBase video library's data provider type.
package com.kk.taurus.playerbase.provider

/**
 * Declares no methods here, unlike PlayerBase's data provider, which handles a source's data
 * before it plays.
 */
interface IDataProvider
