// Stand-in for the Umeng share SDK's SnsPlatform (com.umeng.socialize.shareboard): the share board entry that was
// tapped, handed to ShareBoardlistener. The app reads nothing from it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
