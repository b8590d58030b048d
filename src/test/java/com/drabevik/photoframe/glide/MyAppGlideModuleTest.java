/*
 * Tests the app's Glide setup through GlideApp. A FileSource over an encrypted file decodes to a
 * Bitmap once FileByteBufferFetcher's static keyMaterial and ivMaterial hold the key it was
 * encrypted with; without such material the load fails; and a file URI to SVG decodes to a
 * PictureDrawable. Those static fields and Glide's singleton are shared across tests, so tearDown
 * resets both after every test. NATIVE graphics mode lets PNG compression, decoding and getPixel
 * work on real pixels. The await helper drives the main looper until a submitted load is done.
 */
package com.drabevik.photoframe.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.glide.filedata.FileByteBufferFetcher;
import app.glide.filedata.FileSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAppGlideModuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FileByteBufferFetcher.keyMaterial = "";
        FileByteBufferFetcher.ivMaterial = "";
        Glide.tearDown();
    }

    @Test
    public void encryptedFrameFileDecodesToBitmap() throws Exception {
        // The app's key is hidden, so the test encrypts its frame with a key of its own.
        String key = "0123456789abcdef";
        // Both strings are 16 ASCII characters, so getBytes gives the 16-byte AES-128 key and the
        // 16-byte IV that CBC mode needs.
        String iv = "fedcba9876543210";
        Bitmap frame = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NoPadding only accepts input whose length is a multiple of the 16-byte block, so the PNG
        // is padded before encryption.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        File file = folder.newFile("frame.enc");
        // (size + 15) / 16 * 16 rounds up to the next block: a 70-byte PNG gives 85 / 16 = 5
        // blocks, so 80 bytes. Arrays.copyOf fills the added bytes with zeros.
        Files.write(file.toPath(), cipher.doFinal(Arrays.copyOf(png.toByteArray(), (png.size() + 15) / 16 * 16)));
        // The fetcher is given its key through these static fields, which tearDown resets after
        // the test.
        FileByteBufferFetcher.keyMaterial = key;
        FileByteBufferFetcher.ivMaterial = iv;

        Bitmap bitmap = await(GlideApp.with(context).asBitmap()
                .load(new FileSource("frames/blue.png", new FileInputStream(file))).submit());

        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
        // (3, 2) lies inside the 6 by 4 frame, so it must keep the blue it was filled with.
        assertEquals(Color.BLUE, bitmap.getPixel(3, 2));
    }

    @Test
    public void frameFileWithTheHiddenKeyFailsTheLoad() throws Exception {
        File file = folder.newFile("frame.enc");
        // The file holds 32 bytes, two full blocks, that this test never encrypted, and the test
        // sets no key material. The load is expected to end with an ExecutionException.
        Files.write(file.toPath(), new byte[32]);

        FutureTarget<Bitmap> load = GlideApp.with(context).asBitmap()
                .load(new FileSource("frames/hidden.png", new FileInputStream(file))).submit();
        try {
            await(load);
            // This is reached only if await returns a bitmap instead of throwing.
            fail("the load should fail");
        } catch (ExecutionException expected) {
        }
    }

    @Test
    public void svgStickerDecodesToPictureDrawable() throws Exception {
        File svg = folder.newFile("sticker.svg");
        Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"30\">"
                + "<rect width=\"40\" height=\"30\" fill=\"#00ff00\"/></svg>").getBytes(StandardCharsets.UTF_8));

        // Asking for PictureDrawable from a file URI exercises the module's SVG decoding path.
        PictureDrawable drawable = await(GlideApp.with(context).as(PictureDrawable.class).load(Uri.fromFile(svg)).submit());

        assertEquals(40, drawable.getIntrinsicWidth());
        assertEquals(30, drawable.getIntrinsicHeight());
        Bitmap drawn = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 30);
        // The rect covers the whole 40 by 30 area, so the centre pixel (20, 15) must carry its
        // fill; #00ff00 equals Color.GREEN.
        drawable.draw(new Canvas(drawn));
        assertEquals(Color.GREEN, drawn.getPixel(20, 15));
    }

    /** Runs the main looper, where Glide delivers results, until the load ends; fails if it keeps waiting. */
    private static <T> T await(FutureTarget<T> target) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!target.isDone()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the load is still waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Once isDone is true, get returns the result without blocking, or throws the
        // ExecutionException that the failing-load test catches.
        return target.get();
    }
}
