/*
 * Checks GroupedCameras as a plain holder. A new one has a null id, and each of its nine setters
 * stores a value that its getter returns unchanged, the empty description included.
 */
package com.zenneren.mobile.ta.android.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GroupedCamerasTest {

    @Test
    public void holdsEachFieldAsSet() {
        GroupedCameras group = new GroupedCameras();
        // Fields start unset, so no default id is filled in.
        assertNull(group.getId());
        group.setId("1");
        group.setName("I-94");
        group.setStatus("Enabled");
        group.setDescription("");
        group.setUrl("url");
        group.setVideoUrl("video");
        group.setAuthorization("auth");
        group.setGetSecureTokenUriBySourceId("token");
        group.setGetCameraById("camera");

        assertEquals("1", group.getId());
        assertEquals("I-94", group.getName());
        assertEquals("Enabled", group.getStatus());
        assertEquals("", group.getDescription());
        assertEquals("url", group.getUrl());
        assertEquals("video", group.getVideoUrl());
        assertEquals("auth", group.getAuthorization());
        assertEquals("token", group.getGetSecureTokenUriBySourceId());
        assertEquals("camera", group.getGetCameraById());
    }
}
