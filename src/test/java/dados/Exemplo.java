package dados;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

//Exemplo: lê o arquivo XML informado e escreve na saída padrão, em XML, o que foi lido
public class Exemplo {

    /**
     * args[0] is the XML file path. With no argument, the index fails before anything is read.
     */
    public static void main(String[] args) throws Exception
    {
        JAXBContext lContexto = JAXBContext.newInstance(DadosEmpresa.class, DadosEscritorio.class,
                DadosRequisicao.class, DadosRequisicaoCliente.class, DadosRetorno.class);
        Object lDados = lContexto.createUnmarshaller().unmarshal(new File(args[0]));
        Marshaller lMarshaller = lContexto.createMarshaller();
        // Indented output, for reading by eye.
        lMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        lMarshaller.marshal(lDados, System.out);
    }
}
