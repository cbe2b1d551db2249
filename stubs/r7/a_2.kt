// Stand-in for the PlayerBase video library's data provider type (obfuscated r7.a_2).
package r7

interface a_2
