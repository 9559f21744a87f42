/*
 * Checks MusicPlayer's static play, stop, position and volume against Robolectric's
 * ShadowMediaPlayer. Two slices of the Data.jet asset are registered as media: offset 100 with
 * size 4000, and offset 2000 with size 3000. The create listener appends every MediaPlayer to
 * players in creation order, so index 0 is the first play. MusicPlayer keeps its player between
 * calls, so it is stopped both before and after each test.
 */
package com.lannenix.googleplay.shufflepuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    @Before
    public void setUp() throws IOException {
        // Drops any player left over from an earlier test before new media is registered.
        MusicPlayer.stop();
        // Each openFd gives a new FileDescriptor, and Robolectric keys an fd by its identity: key it
        // instead by the bytes it holds at the offset, so the test's Data.jet fd equals the player's.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            ByteBuffer head = ByteBuffer.allocate(32);
            try {new FileInputStream(fd).getChannel().read(head, offset);}
            catch (IOException e) {throw new UncheckedIOException(e);}
            // Appending the offset keeps the two registered slices apart even if their first 32
            // bytes were equal.
            return Arrays.toString(head.array()) + "@" + offset;
        });
        // Captures players that MusicPlayer creates internally so the test can inspect their
        // shadows.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        register(100, 4000);
        register(2000, 3000);
    }

    private void register(int offset, int size) throws IOException {
        try (AssetFileDescriptor afd = assets.openFd("Data.jet")) {
            // The key offset is the asset's start offset plus the slice offset, matching what the
            // player opens. MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset() + offset, size), new MediaInfo(5000, 0));
        }
    }

    @After
    public void tearDown() {
        MusicPlayer.stop();
    }

    /** Released (END), so its native resources are freed. */
    private static void assertReleased(MediaPlayer player) {
        assertEquals(State.END, shadowOf(player).getState());
    }

    @Test
    public void playStartsAtPositionAndStopReleases() {
        // Offset 100 and size 4000 match the first registered slice; 1200 is the start position
        // and 0.5 the volume.
        MusicPlayer.play(assets, 100, 4000, 1200, 0.5f);
        // Idling lets preparation finish so the player reaches STARTED.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = players.get(0);
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // With no time advanced, the position reported is the start position given to play.
        assertEquals(1200, MusicPlayer.getPosition());
        MusicPlayer.setVolume(0.25f);
        assertEquals(0.25f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0.25f, shadowOf(player).getRightVolume(), 0f);

        MusicPlayer.stop();
        assertReleased(player);
        // With no player left, the position reads 0.
        assertEquals(0, MusicPlayer.getPosition());
    }

    @Test
    public void playAgainStopsPreviousPlayer() {
        MusicPlayer.play(assets, 100, 4000, 1200, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // This matches the second slice and starts at 300 ms.
        MusicPlayer.play(assets, 2000, 3000, 300, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // The second play creates a new player rather than reusing the first.
        assertEquals(2, players.size());
        assertReleased(players.get(0));
        assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
        assertEquals(300, MusicPlayer.getPosition());
    }
}
