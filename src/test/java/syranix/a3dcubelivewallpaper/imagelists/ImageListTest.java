/*
 * Checks that getList maps selection numbers to ImageList's category lists in alphabetical order.
 * Past the end (17) and negative numbers fall back to animals.
 */
package syranix.a3dcubelivewallpaper.imagelists;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ImageListTest {

    @Test
    public void selectionNumbersFollowTheAlphabeticalOrder() {
        ImageList list = ImageList.getInstance();
        assertSame(list.animals, list.getList(0));
        assertSame(list.anime, list.getList(1));
        assertSame(list.autoVehicle, list.getList(3));
        assertSame(list.illustration, list.getList(9));
        assertSame(list.technology, list.getList(16));
        assertSame(list.animals, list.getList(17));
        assertSame(list.animals, list.getList(-1));
    }
}
