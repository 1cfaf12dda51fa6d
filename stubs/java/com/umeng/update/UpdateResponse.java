// Stand-in for the Umeng update SDK (not served here): the answer of an update check. There is
// no update service, so it never carries a new version.
package com.umeng.update;

public class UpdateResponse {
}
